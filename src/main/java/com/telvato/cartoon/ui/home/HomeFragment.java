/*
 * Shows the drawing styles as a plain text list and opens DetailActivity for the tapped one.
 * initView builds the ListView and an empty ArrayAdapter of names. initData sends the request
 * under id 2. findSuccess parses the reply and refills both dataList and the adapter in the same
 * order, so a tapped row's position is also its index in dataList.
 */
package com.telvato.cartoon.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telvato.cartoon.BaseFragment;
import com.telvato.cartoon.bean.TypeBean;
import com.telvato.cartoon.utils.GsonUtil;
import com.telvato.cartoon.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 漫画样式列表: a tap opens DetailActivity for that style.
 */
public class HomeFragment extends BaseFragment {

    private List<TypeBean.Content> dataList = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View initView(Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("id", dataList.get(position).getId());
                startActivity(intent);
            }
        });
        return listView;
    }

    /**
     * 签名列表
     */
    @Override
    public void initData() {
        // The id 2 given here is the case that findSuccess switches on to read this reply.
        mController.base(null, "http://api.example/home/ceshi/get_order_type", 2);
    }

    @Override
    public void findSuccess(String response, int id) {
        switch (id) {
            case 2:
                TypeBean typebean = GsonUtil.GsonToBean(response, TypeBean.class);
                // A reply whose code is not "200" changes nothing, so the old list stays shown.
                if (StringUtils.isMessageOk(typebean.getCode())) {
                    dataList = typebean.getContent();
                    // Clearing first keeps a second reply from adding its names after the old
                    // ones.
                    adapter.clear();
                    for (TypeBean.Content con : dataList) {
                        adapter.add(con.getColoum());
                    }
                }
                break;
        }
    }
}
