package com.telvato.cartoon;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.telvato.cartoon.utils.FindController;

/**
 * Base activity. Subclasses find their views in initView and handle clicks in widgetClick. Each
 * activity registers itself as the listener of its own FindController.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, FindController.FindFragmentListener {
    public FindController mController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mController = new FindController(this);
        mController.setFragmentListener(this);
    }

    /**
     * 控件初始化
     */
    public abstract void initView();

    /**
     * 点击事件
     *
     * @param v
     */
    public abstract void widgetClick(View v);

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    public void toast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_LONG).show();
    }

    public void setTitleText(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void setTitleGone() {
        getSupportActionBar().hide();
    }
}
