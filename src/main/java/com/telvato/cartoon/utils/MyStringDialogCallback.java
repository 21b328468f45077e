/*
 * Extends OkGo's StringCallback to optionally show a loading dialog that the user cannot cancel by
 * tapping outside it. The dialog shows in onStart and is dismissed in onFinish or onError. Every
 * error is also shown as a toast. Subclasses receive only the response body through okgonSuccess.
 * isShow is fixed at construction, and the dialog is created once and then reused.
 */
package com.telvato.cartoon.utils;

import android.content.Context;
import android.widget.Toast;

import com.telvato.cartoon.R;
import com.telvato.cartoon.view.CustomDialog;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class MyStringDialogCallback extends StringCallback {

    private CustomDialog mLoadingDialog;//加载显示的动画
    private Context myContext;
    String url;
    /**
     * Defaults to true, so the one-argument constructor shows the dialog.
     */
    private boolean isShow = true;

    public MyStringDialogCallback(Context context) {
        myContext = context;

    }


    public MyStringDialogCallback(Context context, boolean show) {
        myContext = context;
        isShow = show;

    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        url = request.getUrl();
        if (isShow) {
            initProgressDialog();
            // Skips show when this reused callback's dialog is already visible.
            if (!mLoadingDialog.isShowing()) {
                showDialogUnCancle();
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (isShow) {
            if (mLoadingDialog.isShowing()) {
                dismissProgressDialog();
            }
        }
    }

    @Override
    public void onSuccess(Response<String> response) {

        // Only the body string reaches subclasses; status and headers are not passed on.
        okgonSuccess(response.body());
    }

    protected abstract void okgonSuccess(String response);


    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        if (isShow) {
            if (mLoadingDialog.isShowing()) {
                dismissProgressDialog();
            }
        }
        // The toast shows even when isShow is false, using the exception's message text.
        Toast.makeText(myContext, response.getException().getMessage(), Toast.LENGTH_LONG).show();

    }






    public void initProgressDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new CustomDialog(myContext, myContext.getString(R.string.loading_txt2));
        }
    }

    public void showDialogUnCancle() {
        try {
            // Tapping outside does not close the dialog, so it stays until dismissed.
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.show();
        } catch (Exception e) {
            // failures to show the dialog are ignored
        }
    }




    public void dismissProgressDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Call only after initProgressDialog, since mLoadingDialog starts null.
     */
    public boolean isShowingCus() {
        return mLoadingDialog.isShowing();
    }
}
