/*
 * Entry screen that titles itself with the app name and places HomeFragment into the activity's
 * content view; it has no clicks or requests of its own.
 */
package com.telvato.cartoon.ui.main;

import android.os.Bundle;
import android.view.View;

import com.telvato.cartoon.BaseActivity;
import com.telvato.cartoon.R;
import com.telvato.cartoon.ui.home.HomeFragment;

/**
 * 首页: hosts the list of drawing styles.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.app_name));
        // On a recreate the fragment manager restores the earlier HomeFragment itself, so adding
        // another here would stack two lists.
        if (savedInstanceState == null) {
            initView();
        }
    }

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commit();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void findSuccess(String response, int id) {

    }
}
