/*
 * Callbacks the password dialog sends its host: completed input, cancel, forgot password, correct
 * password.
 */
package com.evlavik.hytshipper.dialog;

public interface PasswordDialogListener {

    //密码输入完毕
    void onPasswordComplete(CharSequence input);

    //取消输入
    void onCancel();

    void onForgetPassword();

    //密码输入正确
    void onPasswordCorrect();

}
