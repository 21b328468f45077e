/*
 * Order screen for a custom cartoon: the user picks a style from a server list, may add a ￥5
 * dissatisfaction insurance, attaches one photo and pays through Alipay. onCreate reads the
 * preselected style id into tid and requests the style list (id 2); the matching item is marked
 * checked, and get_about_qianming shows its image, price and a due date. Selecting a style or
 * toggling the checkbox recomputes total in showPrice, which pay sends with the photo (id 3). The
 * reply's payment string goes to AlipayUtil, and on success OrderActivity opens with the returned
 * order id.
 */
package com.telvato.cartoon.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvato.cartoon.BaseActivity;
import com.telvato.cartoon.R;
import com.telvato.cartoon.bean.AppData;
import com.telvato.cartoon.bean.TypeBean;
import com.telvato.cartoon.ui.LoginActivity;
import com.telvato.cartoon.utils.AlipayUtil;
import com.telvato.cartoon.utils.GsonUtil;
import com.telvato.cartoon.utils.SPUtils;
import com.telvato.cartoon.utils.StringUtils;
import com.telvato.cartoon.utils.UiUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 定制详情页
 */
public class DetailActivity extends BaseActivity {

    private RecyclerView mRecyclerView;

    private ImageView ivalert, ivadd;  //alter图标
    private ImageView mIv;  //产品图片
    private TextView mTv;   //款类型描述
    private CheckBox mCheckbox;   //保险
    private TextView mTime;   //完成时间
    private TextView mP1;   //总计
    private TextView mP2;   //之前价格
    private TextView mTvDetail;   //支付

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        initView();
        // tid must be set before the list reply arrives, because findSuccess compares each item's
        // id with it to choose the initial selection.
        tid = getIntent().getStringExtra("id");
        get_qianming_list();
        setTitleText("漫画订单");
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ivalert:
                dialog();
                break;
            case R.id.ivadd:
                select();
                break;
            case R.id.tv_detail:
                // Without a stored uid the user is sent to LoginActivity with request code 1;
                // onActivityResult calls pay once login finishes with RESULT_OK, so payment
                // resumes without a second tap.
                if (StringUtils.isTrimEmpty(SPUtils.getInstance().getString("uid"))) {
                    startActivityForResult(new Intent(this, LoginActivity.class), 1);
                } else {
                    pay();
                }
                break;
        }
    }

    /**
     * Picker limits: one image, images only; themeId is filled in initView before select can run.
     */
    private int maxSelectNum = 1;
    private int chooseMode = PictureMimeType.ofImage();
    private int themeId;

    @Override
    public void initView() {
        themeId = R.style.picture_default_style;
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter field is created during field initialization, so it already exists here. It
        // reads dataList, which starts empty and is replaced when the list reply arrives.
        mRecyclerView.setAdapter(adapter);

        ivalert = findViewById(R.id.ivalert);
        ivadd = findViewById(R.id.ivadd);
        mIv = findViewById(R.id.iv);
        mTv = findViewById(R.id.tv);
        mCheckbox = findViewById(R.id.checkbox);
        mTime = findViewById(R.id.time);
        mP1 = findViewById(R.id.p1);
        mP2 = findViewById(R.id.p2);
        mTvDetail = findViewById(R.id.tv_detail);
        mTvDetail.setOnClickListener(this);

        ivalert.setOnClickListener(this);
        ivadd.setOnClickListener(this);

        // Any change to the insurance box recomputes the total; setChecked(true) from the style
        // list also lands here when it changes the state.
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPrice();
            }
        });
    }


    private List<TypeBean.Content> dataList = new ArrayList<>();
    private MyAdapter adapter = new MyAdapter();

    @Override
    public void findSuccess(String response, int id) {
        switch (id) {
            case 2:
                TypeBean typebean = GsonUtil.GsonToBean(response, TypeBean.class);
                if (StringUtils.isMessageOk(typebean.getCode())) {
                    // The adapter reads the field dataList on every call, so replacing the
                    // reference and then notifying is enough to show the new list.
                    dataList = typebean.getContent();
                    for (TypeBean.Content con : dataList) {
                        // Every item whose id equals tid is checked and loaded; with a duplicate
                        // id, the last match's price and image remain on screen.
                        if (tid.equals(con.getId())) {
                            con.setIscheck(true);
                            get_about_qianming(con);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case 3:
                AppData appdata = GsonUtil.GsonToBean(response, AppData.class);
                if (StringUtils.isMessageOk(appdata.getCode())) {
                    // doAlipay starts payment before orderID is assigned; the success callback
                    // reads the field only when it runs.
                    doAlipay(appdata.getContent());
                    orderID = appdata.getOrder_id();
                } else {
                    // Otherwise the server's error text is shown and the screen stays as it is.
                    toast(appdata.getErrorContent());
                }
                break;
        }
    }


    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(DetailActivity.this).inflate(R.layout.activity_check, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // bean and position are captured at bind time; the click handler uses them to mark
            // exactly this row checked and all others unchecked.
            TypeBean.Content bean = dataList.get(position);
            holder.checkbox.setText(bean.getColoum());
            if (bean.ischeck()) {
                holder.checkbox.setBackgroundResource(R.drawable.shape_theme2);
                holder.checkbox.setTextColor(getColor(R.color.black));
            } else {
                holder.checkbox.setBackgroundResource(R.drawable.shape_theme3);
                holder.checkbox.setTextColor(getColor(R.color.text_gray));
            }
            holder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (i == position) {
                            // Choosing a style also ticks the insurance box. If the box was
                            // unchecked, its listener first runs showPrice with the previous
                            // price; get_about_qianming below then sets the new price and
                            // recomputes.
                            mCheckbox.setChecked(true);
                            dataList.get(i).setIscheck(true);
                        } else {
                            dataList.get(i).setIscheck(false);
                        }
                    }
                    adapter.notifyDataSetChanged();

                    tid = bean.getId();
                    get_about_qianming(bean);
                }
            });

        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            CheckBox checkbox;

            public MyViewHolder(View view) {
                super(view);
                checkbox = view.findViewById(R.id.checkbox);
            }
        }
    }

    /**
     * 签名
     *
     * @param bean
     */
    private void get_about_qianming(TypeBean.Content bean) {
        UiUtils.setWidth(this, mIv, 1.0, 1.0);
        UiUtils.setImageToView(this, bean.getPhoto(), mIv);
        // mP1 briefly shows the raw price; showPrice replaces it with the formatted total unless
        // price is blank.
        mP1.setText(bean.getPrice());
        price = bean.getPrice();
        prePrice = bean.getIni_price();

        showPrice();

        //完成时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The due date is today plus two days; Calendar.add rolls over month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, 2);
        mTime.setText("完成时间：" + format.format(calendar.getTime()) + "之前完成");
    }

    /**
     * 签名列表
     */
    private void get_qianming_list() {
        // No parameters are sent; the reply comes back to findSuccess under id 2.
        mController.base(null, "http://api.example/home/ceshi/get_order_type", 2);
    }

    private String orderID = "";  //订单id

    private void pay() {
        File file = null;
        // Payment needs at least one picked image; otherwise only a toast is shown.
        if (selectList != null && selectList.size() > 0) {
            // The loop leaves file at the last entry's compressed path; with single selection mode
            // that is the one chosen image.
            for (LocalMedia localmedia : selectList) {
                //从压缩文件里提取上传
                file = new File(localmedia.getCompressPath());
            }
            Map<String, String> prams = new HashMap<>();
            prams.put("uid", SPUtils.getInstance().getString("uid"));
            // total is the string built by showPrice, e.g. "25.0" for price "20" with insurance,
            // so it is still empty if no style price has been loaded.
            prams.put("price", total + "");
            prams.put("tid", tid);
            prams.put("type", "2");
            if (mCheckbox.isChecked()) {
                // The 5 sent here matches the amount showPrice adds and the dialog describes.
                prams.put("baoxian", "5");
            } else {
                prams.put("baoxian", "0");
            }
            // The image is uploaded as the multipart field dil_pic together with the parameters;
            // the reply is handled as id 3.
            mController.baseFile(prams, "http://api.example/home/ceshi/pay", file, "dil_pic", 3);
        } else {
            toast("请上传需要定制的图片");
        }

    }

    private String total = "";  //总价
    private String price = "";  //单价
    private String prePrice = "";  //原价

    /**
     * 展示保险后得金额
     */
    private void showPrice() {
        // Returns early until a style's price is known, leaving total and both price labels
        // unchanged.
        if (StringUtils.isTrimEmpty(price)) {
            return;
        }
        //保险
        if (mCheckbox.isChecked()) {
            // With insurance the total is plain double addition: price "20" gives 20.0 + 5 = 25.0,
            // shown as "25.0".
            total = (Double.parseDouble(price) + 5) + "";
        } else {
            // Without insurance the price is rounded to two decimals with HALF_DOWN and converted
            // back to double, so "20" becomes 20.00 and then "20.0"; trailing zeros are not kept.
            BigDecimal bd1 = new BigDecimal(Double.parseDouble(price));
            bd1 = bd1.setScale(2, RoundingMode.HALF_DOWN);
            total = bd1.doubleValue() + "";

        }

        // The original price label is drawn struck through to set it against the total.
        mP2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        mP1.setText("总计：￥" + total);
        mP2.setText("￥" + prePrice);
    }


    /**
     * 不满意意外险
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("不满意意外险");
        builder.setMessage("购买后如对设计不满意，可再修改一次。  ￥5.00 ");
        // The dialog only informs; its single button just dismisses it and does not change the
        // checkbox.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    /**
     * 支付
     */

    private void doAlipay(String data) {
        new AlipayUtil(this, data, new AlipayUtil.AlipayResultCallBack() {
            @Override
            public void onSuccess(Map<String, String> data) {
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(DetailActivity.this, OrderActivity.class);
                intent.putExtra("orderID", orderID);
                startActivity(intent);
                finish();
            }


            @Override
            public void onDealing() {
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1 to 3 from the AlipayUtil callback get specific messages; any other code
                // shows a generic error.
                switch (error_code) {
                    case 1:
                        Toast.makeText(getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getApplication(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(getApplication(), "支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        }).doPay();
    }

    private List<LocalMedia> selectList = new ArrayList<>();

    //图片选择器
    private void select() {
        // Opens the gallery in single-image mode with compression on. The current selectList is
        // passed in so the previous pick shows as selected, and the result returns to
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(chooseMode)
                .theme(themeId)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)
                .isZoomAnim(true)
                .selectionMedia(selectList)
                .withAspectRatio(9, 9)
                .freeStyleCropEnabled(true)
                .enableCrop(false)
                .circleDimmedLayer(true)
                .compress(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private String tid = "";  //签名id

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results do nothing: neither the payment retry nor the picker update runs.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                pay();
            }else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    UiUtils.setImageToView(this, selectList.get(0).getCompressPath(), ivadd);
                }
            }
        }

    }
}
