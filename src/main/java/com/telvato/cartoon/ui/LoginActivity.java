/*
 * Logs a user in with a phone number and a verification code. Tapping the code button posts the
 * trimmed number to the sendsms endpoint under request id 2. Tapping login checks both fields and
 * posts them to the login endpoint under id 1. BaseActivity's controller reports the reply through
 * findSuccess, which handles only id 1. On success it stores uid, key and phone in SPUtils and
 * closes with RESULT_OK, which DetailActivity uses to resume payment.
 */
package com.telvato.cartoon.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.telvato.cartoon.BaseActivity;
import com.telvato.cartoon.R;
import com.telvato.cartoon.bean.UserBean;
import com.telvato.cartoon.utils.GsonUtil;
import com.telvato.cartoon.utils.SPUtils;
import com.telvato.cartoon.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {


    private EditText edit_name;
    private EditText edit_pass;
    private Button bt_login;
    private Button yzm;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.yzm:
                sendsms();
                break;
            case R.id.bt_login:
                login();
                break;
        }
    }


    @Override
    public void initView() {
        edit_name = findViewById(R.id.edit_name);
        edit_pass = findViewById(R.id.edit_pass);
        bt_login = findViewById(R.id.bt_login);
        yzm = findViewById(R.id.yzm);
        bt_login.setOnClickListener(this);
        yzm.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
    }

    /**
     * 登录
     */
    private void login() {
        // Checks the phone first, then the code, so each tap shows at most one toast; the request
        // is sent only when both trimmed values are non-empty.
        String tel = edit_name.getText().toString().trim();
        if (StringUtils.isEmpty(tel)) {
            toast("手机号不为空");
        } else {
           String code = edit_pass.getText().toString().trim();
            if (StringUtils.isEmpty(code)) {
                toast("验证码不能为空");
            } else {
                Map<String, String> prams = new HashMap<>();
                prams.put("tel", tel);
                prams.put("code", code);
                // Keeps the submitted number so saveUser can store it once the reply arrives,
                // since saveUser takes the phone from this field and not from the response.
                tellPhone = tel;
                mController.base(prams, "http://api.example/home/ceshi/login", 1);
            }


        }

    }

    /**
     * 验证码
     */
    private void sendsms() {
        tellPhone = edit_name.getText().toString().trim();
        if (StringUtils.isEmpty(tellPhone)) {
            toast("手机号不为空");
        } else {
            Map<String, String> prams = new HashMap<>();
            prams.put("tel",tellPhone);
            mController.base(prams,"http://api.example/home/ceshi/sendsms",2);
        }
    }


    /**
     * Shared by sendsms and login, each overwriting it with the current input; saveUser persists
     * whatever it holds when the login reply comes back.
     */
    private String tellPhone;
    @Override
    public void findSuccess(String response, int id) {
        // Replies to the code request (id 2) match no case and are ignored; a failed login shows
        // the server's message and keeps the screen open.
        switch (id){
            case 1:
                UserBean userbean = GsonUtil.GsonToBean(response, UserBean.class);
                if (StringUtils.isMessageOk(userbean.getCode())) {
                    //保存用户信息
                    saveUser(userbean.getContent());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    toast(userbean.getMessage());
                }
                break;
        }

    }

    /**
     * 保存登入用户的信息
     * @param bean
     */
    private void saveUser(UserBean.Content bean) {
        SPUtils spUtils = SPUtils.getInstance();
        spUtils.put("uid",bean.getUid());
        spUtils.put("key",bean.getKey());
        spUtils.put("tellPhone",tellPhone);
    }
}
