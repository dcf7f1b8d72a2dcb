package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * Item of the answer to an appointment request. The app only reads the envelope's success flag.
 */
public class AppointmentBean {
}
