/*
 * Splash screen that waits one second on a background thread, then routes by the "first" flag in
 * SPUtils. An empty value opens WelComeActivity, which writes "1" once its pages are done, and any
 * other value opens MainActivity.
 */
package com.telvato.cartoon.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.telvato.cartoon.R;
import com.telvato.cartoon.ui.main.MainActivity;
import com.telvato.cartoon.utils.SPUtils;

/**
 * 启动页
 */
public class StartActivity extends AppCompatActivity {

    private ImageView iv_start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        initView();
        myThread = new MyThread();
        myThread.start();
    }

    private void initView() {
    }

    class MyThread extends Thread{
        @Override
        public void run() {
            super.run();
            try {
                // If the sleep is interrupted, the catch only prints the stack trace and neither
                // activity is started.
                sleep(1000);
                String first = SPUtils.getInstance().getString("first", "");
                if ("".equals(first)) {
                    //首次启动
                    startActivity(new Intent(StartActivity.this, WelComeActivity.class));
                    // finish removes the splash from the back stack so Back does not return to it.
                    finish();
                } else {
                    startActivity(new Intent(StartActivity.this, MainActivity.class));
                    finish();
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
    private MyThread myThread;

}
