/*
 * Shows the details of a paid order. onCreate binds the text views and requests the order named by
 * the "orderID" extra, which DetailActivity supplies after a successful payment. The reply arrives
 * in findSuccess under id 1. It is logged and parsed, and when the code is OK it is passed to
 * initData to fill the labels.
 */
package com.telvato.cartoon.ui.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.telvato.cartoon.BaseActivity;
import com.telvato.cartoon.R;
import com.telvato.cartoon.bean.OrderContentBean;
import com.telvato.cartoon.bean.OrderOkBean;
import com.telvato.cartoon.utils.GsonUtil;
import com.telvato.cartoon.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OrderActivity extends BaseActivity {

    private TextView mTv5;
    private TextView mTv6;
    private TextView mTv7;
    private TextView mTv1;
    private TextView mTv2;

    @Override
    public void widgetClick(View v) {
    }


    @Override
    public void initView() {
        mTv5 = findViewById(R.id.tv5);
        mTv6 = findViewById(R.id.tv6);
        mTv7 = findViewById(R.id.tv7);
        mTv1 = findViewById(R.id.tv1); //漫画样式
        mTv2 = findViewById(R.id.tv2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        initView();
        setTitleText("漫画订单");
        get_order_pay_detail();
    }

    @Override
    public void findSuccess(String response, int id) {
        switch (id) {
            case 1:

                Log.e("签名订单", response);

                // A reply whose code is not OK leaves the labels untouched and shows no message.
                OrderOkBean orderokbean = GsonUtil.GsonToBean(response, OrderOkBean.class);
                if (StringUtils.isMessageOk(orderokbean.getCode())) {
                    // initData throws ParseException when create_time does not begin with a
                    // yyyy-MM-dd date; the trace is printed and the labels already set stay as
                    // they are.
                    try {
                        initData(orderokbean.getContent());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


    /**
     * 订单
     */
    private void get_order_pay_detail() {
        Map<String, String> prams = new HashMap<>();
        prams.put("id", getIntent().getStringExtra("orderID"));  //订单id
        mController.base(prams, "http://api.example/home/ceshi/get_order_pay_detail", 1);
    }


    void initData(OrderContentBean bean) throws ParseException {
        mTv1.setText("漫画样式：" + bean.getType_name());
        mTv5.setText("设计费用：" + bean.getPrice());
        mTv6.setText("购买保险：" + bean.getBaoxian());
        mTv7.setText("联系电话：" + bean.getTel());
        //完成时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // SimpleDateFormat.parse reads from the start of the string and ignores trailing text, so
        // a value with a time after the date still parses; the due date is the creation day plus
        // two days, formatted the same way.
        Date date = format.parse(bean.getCreate_time());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, 2);
        mTv2.setText("完成时间：" + format.format(calendar.getTime()) + "之前完成");
    }

}
