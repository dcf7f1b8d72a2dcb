// Stand-in for MaterialDialogs' DialogAction (com.afollestad.material-dialogs:core 0.9.6.0): which
// button of a MaterialDialog was pressed.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
