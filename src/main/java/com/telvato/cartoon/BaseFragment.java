/*
 * Gives fragment subclasses a shared lifecycle. onCreate builds a FindController with this
 * fragment as its listener, creates the loading dialog, and then asks the subclass for its view
 * through initView; onCreateView returns that view. initData runs from onActivityCreated when the
 * visible hint is already true, or later from setUserVisibleHint. The subclass also gets view
 * lookup, long toasts, and show and dismiss helpers over one CustomDialog.
 */
package com.telvato.cartoon;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.telvato.cartoon.utils.FindController;
import com.telvato.cartoon.view.CustomDialog;

public abstract class BaseFragment extends Fragment implements FindController.FindFragmentListener {
    /**
     * Public and null until onCreate runs.
     */
    public FindController mController;
    public CustomDialog customDialog;
    /**
     * initProgressDialog points this at the same object as customDialog, so the progress helpers
     * and the dialog helpers act on one dialog.
     */
    private Dialog progressDialog;
    /**
     * Built once in onCreate; onCreateView returns this same object on every call instead of
     * inflating a new one.
     */
    View view;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller and dialog are set up before initView, so a subclass's initView can
        // already use mController and the dialog fields.
        mController = new FindController(getActivity());
        mController.setFragmentListener(this);
        initProgressDialog();
        view = initView(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // The inflater and container go unused; the view comes from initView.
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The hint defaults to true, so initData runs here unless the hint was set false earlier.
        if (getUserVisibleHint()) {
            initData();
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // initData runs here only when the hint turns true while the fragment is already showing. A
        // fragment that is visible when its activity is created loads in onActivityCreated.
        if (isVisibleToUser && isVisible()) {
            initData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 布局属性初始化
     *
     * @param savedInstanceState
     * @return
     */
    public abstract View initView(Bundle savedInstanceState);

    /**
     * 数据加载
     */
    public abstract void initData();

    /**
     * 获取View
     *
     * @param view
     * @param id
     * @param <E>
     * @return
     */
    public final <E extends View> E getView(View view, int id) {
        try {
            // A wrong E fails at the caller's assignment. A null view throws here, is caught, and
            // gives null.
            return view.findViewById(id);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public void toast(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_LONG).show();
    }

    public void initProgressDialog() {
        // getContext and getString need the fragment attached, which holds when onCreate calls
        // this.
        customDialog = new CustomDialog(getContext(), getString(R.string.loading_txt2));
        progressDialog = customDialog;
    }

    /**
     * 显示不能点击的ProgressDialog
     */
    public void showProgressDialogUnCancle() {
        // Any exception, including one from a null field, is caught and ignored.
        try {
            // This stops only touches outside the dialog from closing it; back-key handling is
            // left unchanged.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
        }
    }

    public void showDialogUnCancle() {
        // Same steps as showProgressDialogUnCancle, but through the public customDialog field.
        try {
            customDialog.setCanceledOnTouchOutside(false);
            customDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * 销毁ProgressDialog
     */
    public void dismissProgressDialog() {
        // No try block here, so an exception from dismiss reaches the caller.
        progressDialog.dismiss();
    }

    public void dismissDialog() {
        customDialog.dismiss();
    }


}
