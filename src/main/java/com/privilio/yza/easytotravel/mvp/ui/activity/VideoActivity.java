/*
 * Guides the user's face into a fixed region of a live camera preview, takes one photo when it
 * fits, uploads it to cloud storage and sends the stored key to the server for real-name
 * verification or face identification, chosen by the intent's type extra. The preview callback
 * copies each NV21 frame into previewBuffer. A background loop started in onResume snapshots that
 * frame, runs face tracking, tests the first face's box against fixed pixel ranges and posts
 * numbered messages to messageHandler, which shows hints and switches layers on the main thread.
 * When the box fits, one guarded thread calls takePicture, whose callback saves a rotated PNG and
 * calls uploadImage, which then calls verifyFace or identifyFace; both of these finish the
 * activity when their response or error arrives. The surface callback opens and releases the
 * camera, and onPause stops the loop.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.RxLifecycleUtils;
import com.privilio.yza.easytotravel.mvp.model.api.service.IdentifyApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.FaceUtils;
import com.privilio.yza.easytotravel.mvp.ui.utils.BitmapLoader;
import com.privilio.yza.easytotravel.mvp.ui.utils.FaceGeometry;
import com.privilio.yza.easytotravel.mvp.ui.utils.FaceRect;
import com.privilio.yza.easytotravel.mvp.ui.utils.FaceResultParser;
import com.privilio.yza.easytotravel.mvp.ui.utils.QiniuUploader;
import com.iflytek.cloud.FaceDetector;
import com.iflytek.cloud.util.Accelerometer;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人脸识别
 */
public class VideoActivity extends BaseActivity implements com.jess.arms.mvp.c {

    /**
     * Name of the int intent extra read in initData; 0x01 routes the uploaded photo to verifyFace
     * and 0x02 to identifyFace, while any other value, including the default 0, routes it to
     * neither.
     */
    public static final String KEY_TYPE = "type";
    public static final int TYPE_FACE_VERIFY = 0x01;//实名认证
    public static final int TYPE_FACE_IDENTIFY = 0x02;
    private int verifyType;//验证类型
    /**
     * Directory set in prepareSaveDir; takePicture joins it with fileName, so each capture
     * overwrites the same identify.png.
     */
    private String savePath;
    private String fileName;
    /**
     * Filled asynchronously by fetchUploadToken and read by uploadImage; it stays null until that
     * response arrives.
     */
    private String uploadToken;//七牛上传token

    //相机
    private SurfaceView previewView;//预览画面
    private SurfaceView faceView;//区域画线图层
    private ImageView analyseView;//分析图层
    /**
     * Front-facing by default; openCamera switches it to the back camera when the device reports a
     * single camera, and the analysis loop reads it to decide whether to mirror the orientation.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;//相机使用方向，前or后
    private Camera camera;//Android摄像头
    /**
     * Written by the preview callback on every frame and read by the analysis thread; both hold
     * its monitor, so a frame is never copied while half written. initData sizes it at 2 × 640 ×
     * 480 = 614400 bytes, more than the 460800 bytes of one 640×480 NV21 frame.
     */
    private byte[] previewBuffer;//预览画面数据缓存，onPreviewFrame回调数据，copy至buffer中
    /**
     * Private snapshot for the analysis thread, so tracking works on a stable frame while the
     * camera keeps writing previewBuffer.
     */
    private byte[] nv21Buffer;//处理数据的buffer，服务于识别、跟踪
    private Accelerometer accelerometer;//加速度感应器
    /**
     * Must match the size passed to setPreviewSize and the buffer sizes allocated in initData; the
     * display is rotated 90 degrees, so on screen width and height swap roles.
     */
    private int previewWidth = 640;//预览画面宽度
    private int previewHeight = 480;//预览画面高度
    /**
     * Set in surfaceChanged and applied to the overlay canvas so face coordinates in preview
     * pixels land on the scaled surface.
     */
    private Matrix scaleMatrix = new Matrix();//预览画面适配至屏幕的缩放矩阵

    //工具类
    private FaceDetector faceDetector;//人脸识别
    private Toast toast;//提示
    private CountdownTask countdownTask;//倒计时Task
    /**
     * Daemon timer, so its thread does not keep the process alive; startCountdown schedules
     * CountdownTask on it.
     */
    private Timer timer = new Timer(true);//倒计时定时器
    /**
     * Set on touch down and compared on touch up to detect a press longer than 500 ms.
     */
    private long lastTouchTime;//按下屏幕时的时间戳

    //参数
    private boolean stopped = false;//是否停止分析
    /**
     * Passed to the tracker with each frame and reset to 0 whenever the first face falls outside
     * the accepted size or position.
     */
    private int trackId = 0;//跟踪id
    private boolean recognizeEnabled = true;//是否识别
    private int faceState = 0;//状态信息
    private int faceCount = 0;//检测到的人脸数量
    private int maxFaceSize = 100;//最大的人脸尺寸
    /**
     * Cleared in the picture callback, so later takePicture calls return at once.
     */
    private boolean canCapture = true;//是否可以拍照
    /**
     * Passed to every hint; message 10 clears it after a capture, so later tracking hints and the
     * countdown stay silent.
     */
    private boolean showToast = true;//是否显示Toast提示
    /**
     * Decremented by each CountdownTask tick and not reset when a new countdown starts.
     */
    private int countdown = 3;//倒计时时间
    /**
     * One-shot guard checked and cleared under the activity's lock, so only the first capture
     * thread calls takePicture even when several frames qualify.
     */
    boolean faceCaptured = true;//是否抓拍

    //UI线程消息处理
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showMessage("请按提示调节位置", showToast);
                    break;
                case 1:
                    showMessage("太近了...", showToast);
                    break;
                case 2:
                    showMessage("太远了...", showToast);
                    break;
                case 3:
                    showMessage("请重复张嘴动作...", showToast);
                    break;
                case 4:
                    showMessage("请缓慢摇摇头...", showToast);
                    break;
                case 5:
                    showMessage("实名认证完成...", showToast);
                    break;
                case 6:
                    showMessage("请按照下面的提示开始识别...", showToast);
                    break;
                case 7:
                    analyseView.setVisibility(View.GONE);
                    break;
                case 8:
                    analyseView.setVisibility(View.VISIBLE);
                    Glide.with(VideoActivity.this).asGif()
                            .load(R.drawable.facegif)
                            .into(analyseView);
                    break;
                case 9:
                    showMessage("识别错误,请重试..", showToast);
                    break;
                case 10:
                    // 调换图层，拍照后不遮挡人脸
                    faceView.setZOrderOnTop(false);
                    previewView.setZOrderOnTop(false);
                    faceView.setVisibility(View.INVISIBLE);
                    // Silences every later hint that passes showToast, including the countdown
                    // text.
                    showToast = false;
                    break;

                default:
                    break;
            }

        }
    };

    /**
     * 照片保存地址
     */
    private void prepareSaveDir() {
        // Creates the folder under external storage before any capture writes into it.
        String dir = Environment.getExternalStorageDirectory() + "/示例应用/人像/";
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        savePath = Environment.getExternalStorageDirectory() + "/示例应用/人像/";
        fileName = "identify.png";
        // Requested during setup, ahead of any capture, because uploadImage reads uploadToken
        // directly.
        fetchUploadToken();
    }

    /**
     * 调整预览窗口的尺寸
     */
    private void adjustPreviewLayout() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // Keeps the 640×480 preview's aspect ratio with the display turned 90 degrees: on a
        // 1080-pixel-wide screen, 640 × 1080 / 480 = 1440, so both surfaces become 1080×1440 at
        // the top of the layout.
        int height = (int) ((float) (previewWidth * width) / previewHeight);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                width, height);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        previewView.setLayoutParams(params);
        // Both surfaces share the same params, so overlay drawing lines up with the camera image.
        faceView.setLayoutParams(params);
    }

    @SuppressLint("ShowToast")
    private void initViews() {
        previewView = (SurfaceView) findViewById(R.id.sfv_preview);
        faceView = (SurfaceView) findViewById(R.id.sfv_face);
        // The callback opens the camera once this surface exists, because setPreviewDisplay needs
        // a live holder.
        previewView.getHolder().addCallback(surfaceCallback);
        previewView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // Putting the overlay on top with a translucent format lets face boxes be drawn over the
        // camera image; message 10 later reverses this.
        faceView.setZOrderOnTop(true);
        faceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);

        this.analyseView = (ImageView) this.findViewById(R.id.iv_analyse);

        // 预览模式下设置屏幕事件监听器，长按对焦
        faceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        // A release more than 500 ms after the press triggers autofocus and
                        // consumes the event; shorter taps fall through and return false.
                        if (camera != null && System.currentTimeMillis() - lastTouchTime > 500) {
                            camera.autoFocus(null);
                            return true;
                        }
                    default:
                        break;
                }

                return false;
            }
        });

        adjustPreviewLayout();
        // A single Toast is reused by showMessage, so each new hint replaces the previous text
        // instead of queuing behind it.
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
    }

    /**
     * Each timer tick hops to the UI thread, shows the remaining seconds, then decrements.
     * Starting from 3 it shows 3, 2, 1 and 0; after the fourth tick countdown is -1 and
     * stopCountdown cancels the task.
     */
    class CountdownTask extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showMessage(countdown + "s后拍照...", showToast);
                    countdown--;
                    if (countdown < 0) {
                        stopCountdown();
                    }
                }
            });
        }
    }

    /**
     * 打开摄像头
     */
    private void openCamera() {
        // Returns early when a camera is already open, so a repeated surfaceCreated does not open
        // it twice.
        if (null != camera) {
            return;
        }

        if (!hasCameraPermission()) {//未获摄像头权限
            showMessage("摄像头权限未打开，请打开后再试", showToast);
            // Ends the analysis loop, since no preview frames are produced without a camera.
            stopped = true;
            return;
        }

        //设备仅有一个摄像头时使用后置摄像头
        if (Camera.getNumberOfCameras() == 1) {//设备仅有一个摄像头
            cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
        }

        //创建摄像头实例
        try {
            camera = Camera.open(cameraId);
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
            return;
        }

        //设置Camera参数
        Camera.Parameters params = camera.getParameters();
        // NV21 at 640×480 is the format and size trackNV21 is told to expect and the size the
        // buffers were allocated for.
        params.setPreviewFormat(ImageFormat.NV21);
        params.setPreviewSize(previewWidth, previewHeight);
        camera.setParameters(params);

        //设置屏幕方向
        camera.setDisplayOrientation(90);

        //设置预览回调（返回数据）
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                //回调的data数据是预览表面的NV21格式数据
                synchronized (previewBuffer) {
                    // The copy runs under the buffer's lock so the analysis thread never snapshots
                    // a frame mid-copy; a 640×480 NV21 frame of 460800 bytes fits the 614400-byte
                    // buffer.
                    System.arraycopy(data, 0, previewBuffer, 0, data.length);
                }
            }
        });

        try {
            //设置预览区域
            camera.setPreviewDisplay(previewView.getHolder());
            //开始预览
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The detector is created in initData; when creation returned null, this message names the
        // native library and the initialization call it depends on.
        if (null == faceDetector) {
            showMessage("创建对象失败，请确认 libmsc.so 放置正确，\n" +
                    " 且有调用 createUtility 进行初始化", true);
        }
    }

    /**
     * 关闭摄像头，预览界面不在更新
     */
    private void releaseCamera() {
        // The callback is removed before stopping, so no further frames reach previewBuffer;
        // camera is nulled so openCamera can open it again.
        if (null != camera) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 判断摄像头权限
     */
    private boolean hasCameraPermission() {
        // Checks the runtime grant for this process and uid; a denied result makes openCamera stop
        // instead of opening.
        int result = checkPermission(Manifest.permission.CAMERA,
                Process.myPid(), Process.myUid());
        return result == PackageManager.PERMISSION_GRANTED;

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != accelerometer) {
            accelerometer.start();
        }

        // Starts a fresh analysis thread on each resume; the previous one exits once onPause sets
        // stopped.
        stopped = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // One tracking pass per iteration until stopped is set by onPause or a capture, or
                // until a missing detector breaks out of the loop.
                while (!stopped) {
                    if (null == previewBuffer) {
                        continue;
                    }

                    //copy预览分辨率数据至buffer
                    synchronized (previewBuffer) {
                        System.arraycopy(previewBuffer, 0, nv21Buffer, 0, previewBuffer.length);
                    }

                    int direction = Accelerometer.getDirection();
                    boolean frontCamera = (Camera.CameraInfo.CAMERA_FACING_FRONT == cameraId);
                    boolean mirror = (frontCamera == true);

                    // For the front camera the accelerometer direction is mirrored: 1 becomes 3
                    // and 3 becomes 1, while 0 and 2 stay, since (4 - 0) % 4 = 0 and (4 - 2) % 4 =
                    // 2.
                    if (frontCamera) {
                        // 前置摄像头预览显示的是镜像，需要将手机方向换算成摄像头视角下的方向。例如，手机行处于坚屏时，此时相当于摄像头视角横屏
                        direction = (4 - direction) % 4;
                    }

                    if (faceDetector == null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showMessage("手机不支持人像识别", true);
                            }
                        });
                        break;
                    }

                    // Returns JSON describing the tracked faces; it is parsed twice, by Gson into
                    // FaceUtils for the position test and by FaceResultParser for drawing.
                    String result = faceDetector.trackNV21(nv21Buffer, previewWidth,
                            previewHeight, trackId, direction);


                    FaceUtils faceUtils = new Gson().fromJson(result, FaceUtils.class);
                    // With no face the start hint, message 6, is shown. Otherwise only the first
                    // face is judged, by its height in preview pixels, bottom minus top.
                    if (faceUtils.getFace().size() == 0) {
                        messageHandler.sendEmptyMessage(6);
                    } else {
                        // A height from 200 to 320 counts as the right distance; the box must also
                        // lie inside a fixed window: top 80–180, bottom 330–400, left 130–300,
                        // right 400–500. For example top 120, bottom 360, left 200, right 450
                        // gives height 240 and passes.
                        if (faceUtils.getFace().get(0).getPosition().getBottom() - faceUtils.getFace().get(0).getPosition().getTop() >= 200
                                && faceUtils.getFace().get(0).getPosition().getBottom() - faceUtils.getFace().get(0).getPosition().getTop() <= 320) {
                            if (faceUtils.getFace().get(0).getPosition().getTop() >= 80
                                    && faceUtils.getFace().get(0).getPosition().getTop() <= 180
                                    && faceUtils.getFace().get(0).getPosition().getBottom() >= 330
                                    && faceUtils.getFace().get(0).getPosition().getBottom() <= 400
                                    && faceUtils.getFace().get(0).getPosition().getLeft() >= 130
                                    && faceUtils.getFace().get(0).getPosition().getLeft() <= 300
                                    && faceUtils.getFace().get(0).getPosition().getRight() >= 400
                                    && faceUtils.getFace().get(0).getPosition().getRight() <= 500
                                    )
                                // 像素限定大于200小于320为合适的位置  人脸大于舒适位置  人脸小于舒适位置
                            {
                                // Shows the analysis animation and swaps the layers, then captures
                                // on a separate thread so this loop does not wait on the camera.
                                messageHandler.sendEmptyMessage(8); //正确位置直接拍照
                                messageHandler.sendEmptyMessage(10);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The lock and the faceCaptured flag make the capture
                                        // happen once, even if several qualifying frames start
                                        // threads before stopped takes effect.
                                        synchronized (VideoActivity.this) {
                                            if (faceCaptured) {
                                                faceCaptured = false;
                                                takePicture();
                                                stopped = true;
                                            }
                                        }
                                    }
                                }).start();
                            } else {
                                // Right distance but off target: tracking restarts and the general
                                // adjust hint, message 0, is shown.
                                trackId = 0;
                                messageHandler.sendEmptyMessage(0);
                            }
                        } else {
                            trackId = 0;
                            // A height below 200 means the face is far away and shows message 2;
                            // above 320 means too close and shows message 1. A height of 180, say,
                            // prompts moving closer.
                            if (faceUtils.getFace().get(0).getPosition().getBottom() - faceUtils.getFace().get(0).getPosition().getTop() < 200) {
                                messageHandler.sendEmptyMessage(2);
                            } else if (faceUtils.getFace().get(0).getPosition().getBottom() - faceUtils.getFace().get(0).getPosition().getTop() > 320) {
                                messageHandler.sendEmptyMessage(1);
                            }
                        }
                    }

                    FaceRect[] rects = FaceResultParser.parseResult(result);

                    // lockCanvas can return null when the surface is not ready; the frame is then
                    // skipped without drawing.
                    Canvas canvas = faceView.getHolder().lockCanvas();
                    if (null == canvas) {
                        continue;
                    }
                    // Clears the previous frame's boxes before scaling, since the overlay is
                    // translucent and would otherwise pile up drawings.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    canvas.setMatrix(scaleMatrix);
                    if (null != rects && rects.length > 0) {
                        if (null != rects) {// 识别到人脸
                            if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT == mirror) {
                                for (FaceRect rect : rects) {
                                    // 调整人脸框、人脸关键点位置
                                    rect.bound = FaceGeometry.adjustBound(rect.bound, previewWidth, previewHeight);
                                    if (null != rect.point) {
                                        for (int i = 0; i < rect.point.length; i++) {
                                            rect.point[i] = FaceGeometry.adjustPoint(rect.point[i], previewWidth, previewHeight);
                                        }
                                    }
                                    // 绘制人脸框和关键点
                                    FaceGeometry.drawFaceRect(canvas, rect, previewWidth, previewHeight, mirror, false);
                                }
                            }
                        }
                        // The locked canvas is posted back on both branches, so the surface can be
                        // locked again on the next pass.
                        faceView.getHolder().unlockCanvasAndPost(canvas);
                    } else {
                        faceView.getHolder().unlockCanvasAndPost(canvas);
                    }
                }
            }
        }).start();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Setup runs in order: views and surface callback, save directory and upload token, the
        // verification type, both frame buffers, the accelerometer and the detector. The buffers
        // must exist before frames are copied; the analysis loop keeps spinning while
        // previewBuffer is still null.
        initViews();
        prepareSaveDir();
        verifyType = this.getIntent().getIntExtra(KEY_TYPE, 0);
        previewBuffer = new byte[previewWidth * previewHeight * 2];
        nv21Buffer = new byte[previewWidth * previewHeight * 2];
        accelerometer = new Accelerometer(this);
        faceDetector = FaceDetector.createDetector(this, null);
    }

    @Override
    public void c_() {

    }

    @Override
    public void i_() {

    }

    @Override
    public void a_(@NonNull String message) {
        // Rejects a null message before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void j_() {
        finish();
    }

    /**
     * 开始倒计时，提示
     */
    public void startCountdown() {
        // Cancels any running task first, so two tasks never tick the shared countdown together;
        // the new one fires at once and then every 1000 ms.
        if (countdownTask != null) {
            countdownTask.cancel();
        }
        countdownTask = new CountdownTask();
        timer.schedule(countdownTask, 0, 1000);
    }

    /**
     * 停止倒计时
     */
    public void stopCountdown() {
        // Clears the reference after cancelling, so a later startCountdown creates a new task; the
        // timer itself stays available for reuse.
        try {
            if (countdownTask != null) {
                countdownTask.cancel();
                countdownTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存预览的图片，并根据验证类型进行图片上传
     */
    public void takePicture() {
        // canCapture is cleared by the first picture callback, so later calls do nothing.
        if (!canCapture) {
            return;
        }
        try {
            // Only the JPEG callback is supplied; no shutter or raw callback is registered.
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    try {
                        // The preview halts after a picture is taken, so it is restarted first to
                        // keep the screen live while the image is saved and uploaded.
                        camera.startPreview();
                        canCapture = false;
                        // When decoding yields null, nothing is saved or uploaded and no failure
                        // message is shown.
                        Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);
                        if (bm != null) {

                            Matrix matrix = new Matrix();
                            // Rotates the captured image by 270 degrees before saving;
                            // createBitmap with filtering on smooths the rotated pixels.
                            matrix.setRotate(270);
                            Bitmap tBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                            File f = new File(savePath + fileName);
                            if (!f.exists()) {
                                f.createNewFile();
                            }
                            // The stream is closed in finally so the file handle is released even
                            // if compression throws; the outer catch then reports the failure.
                            FileOutputStream fos = new FileOutputStream(f);
                            try {
                                tBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                fos.flush();
                            } finally {
                                fos.close();
                            }

                            String path = savePath + fileName;
                            BitmapLoader.load(path);
                            // Upload starts only after the file is fully written and closed.
                            uploadImage(path);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onCaptureFailed();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            onCaptureFailed();
        }
    }

    /**
     * Shared failure path for capture, save and upload errors: posts the retry hint, hides the
     * animation, then closes the activity.
     */
    private void onCaptureFailed() {
        messageHandler.sendEmptyMessage(9);
        messageHandler.sendEmptyMessage(7);
        VideoActivity.this.finish();
    }

    public void fetchUploadToken() {
        // Fetches the token through the app's Retrofit service; the subscription is bound to the
        // activity lifecycle, and an error goes to the shared error handler, leaving uploadToken
        // unchanged.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(IdentifyApi.class).getUploadToken()
                .compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseResponse<String>) o);
            }

            public void handleResponse(BaseResponse<String> response) {
                uploadToken = response.getData();
            }
        });
    }


    public void uploadImage(String path) {
        // Uploads the saved file with a null key and reads the key the storage service assigns
        // from the JSON response, which is passed on to the server.
        QiniuUploader.getInstance().upload(new File(path), null, uploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // A failed response or a missing key field both end in onCaptureFailed, which
                // closes the activity.
                if (info.isOK()) {
                    try {
                        String url = response.getString("key");
                        // With a verifyType other than the two constants, neither call runs and
                        // the activity stays open.
                        if (verifyType == TYPE_FACE_VERIFY) {
                            verifyFace(url);
                        } else if (verifyType == TYPE_FACE_IDENTIFY) {
                            identifyFace(url);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onCaptureFailed();
                    }
                } else {
                    onCaptureFailed();
                }
            }
        }, null);
    }

    public void verifyFace(String url) {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(IdentifyApi.class).verifyFace(url)
                .compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseResponse<Object>) o);
            }

            public void handleResponse(BaseResponse<Object> response) {
                // Hides the animation and toasts the server's message whatever the outcome, adds
                // the completion hint on success, and always finishes.
                messageHandler.sendEmptyMessage(7);
                ArmsUtils.makeText(VideoActivity.this, response.getMsg());
                if (response.isSuccess()) {
                    messageHandler.sendEmptyMessage(5);
                }
                VideoActivity.this.finish();
            }

            @Override
            public void onError(Throwable t) {
                // Lets the shared handler report the error first, then shows the retry hint, hides
                // the animation and finishes.
                super.onError(t);
                messageHandler.sendEmptyMessage(9);
                messageHandler.sendEmptyMessage(7);
                VideoActivity.this.finish();
            }
        });
    }

    public void identifyFace(String url) {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(IdentifyApi.class).identifyFace(url)
                .compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseResponse) o);
            }

            public void handleResponse(BaseResponse response) {
                messageHandler.sendEmptyMessage(7);
                // Only success sets RESULT_OK; on failure no result is set, so the caller receives
                // the default cancelled result.
                if (response.isSuccess()) {
                    ArmsUtils.makeText(VideoActivity.this, "人脸识别成功");
                    VideoActivity.this.setResult(RESULT_OK);
                    messageHandler.sendEmptyMessage(5);
                } else {
                    ArmsUtils.makeText(VideoActivity.this, response.getMsg());
                }
                VideoActivity.this.finish();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                messageHandler.sendEmptyMessage(9);
                messageHandler.sendEmptyMessage(7);
                VideoActivity.this.finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera and stops the sensor; setting stopped ends the current analysis
        // thread, which the next onResume replaces.
        releaseCamera();

        if (null != accelerometer) {
            accelerometer.stop();
        }
        stopped = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != faceDetector) {
            // The detector is created once in initData and freed only here.
            faceDetector.destroy();
        }
    }

    private void showMessage(String message, boolean showTip) {
        // The text is always updated, but the toast is shown only when showTip is true.
        toast.setText(message);
        if (showTip) {
            toast.show();
        }
    }

    //===============================================================

    /**
     * SurfaceView回调
     */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The camera's life follows the preview surface: surfaceCreated opens it and
            // surfaceDestroyed releases it.
            releaseCamera();
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            openCamera();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Maps preview coordinates onto the surface with the axes swapped for the 90-degree
            // display: a 1080×1440 surface gives 1080 / 480 = 2.25 and 1440 / 640 = 2.25.
            scaleMatrix.setScale((float) width / previewHeight, (float) height / previewWidth);
        }
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_demo;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

}
