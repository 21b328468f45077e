/*
 * Sends form POST requests through OkGo and gives each raw response body, tagged with a
 * caller-chosen id, to the one listener set through setFragmentListener. Every method builds a
 * request, attaches any params or files, and runs it with a MyStringDialogCallback that owns the
 * loading dialog and error toast. The id lets a single listener tell apart responses from several
 * calls. The last three methods first pass params through StringUtils.toParams with a millisecond
 * timestamp, which is also sent as the "time" header. If no listener is set when a response
 * arrives, the response is dropped.
 */
package com.telvato.cartoon.utils;

import android.content.Context;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.List;
import java.util.Map;

public class FindController {

    /**
     * Passed to every callback, which uses it to build the loading dialog and error toasts.
     */
    private Context context;

    private FindFragmentListener mFragmentListener;

    public FindController(Context context) {
        this.context = context;
    }

    /**
     * Shows the loading dialog because the one-argument callback constructor leaves isShow true.
     */
    public void base(Map<String,String> prams,String url,
                     final int id){
        PostRequest<String>  request= OkGo.post(url);
        if(prams!=null){
            request.params(prams);
        }
        // The cache key is the URL alone, so calls to the same URL with different params share one
        // cache entry.
        request.cacheKey(url);
        request.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        request.execute(new MyStringDialogCallback(context) {
            @Override
            protected void okgonSuccess(String response) {
                if (mFragmentListener != null){
                    mFragmentListener.findSuccess(response,id);
                    Log.e("response",response);
                }
            }
        });
    }
    /**
     * Same as base except that the callback is built with show set to false, so no loading dialog
     * appears.
     */
    public void baseNo(Map<String,String> prams,String url,
                     final int id){
        PostRequest<String>  request= OkGo.post(url);
        if(prams!=null){
            request.params(prams);
        }
        request.cacheKey(url);
        request.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        request.execute(new MyStringDialogCallback(context,false) {
            @Override
            protected void okgonSuccess(String response) {
                if (mFragmentListener != null){
                    mFragmentListener.findSuccess(response,id);
                    Log.e("response",response);
                }
            }
        });
    }


    public void baseNoDialog(Map<String,String> prams,String url,
                       final int id){
        // Taken once so that the header and the params given to toParams carry the same value.
        String time=System.currentTimeMillis()+"";
        Map<String,String> map= StringUtils.toParams(prams, time);
        PostRequest<String>  request= OkGo.post(url);
        request.headers("time",time);
        if(map!=null){
            request.params(map);
        }
        request.cacheKey(url);
        request.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        request.execute(new MyStringDialogCallback(context,false) {
            @Override
            protected void okgonSuccess(String response) {
                if (mFragmentListener != null){
                    mFragmentListener.findSuccess(response,id);
                }
            }
        });
    }


    /**
     * 发布图片
     */
    public void baseFile(Map<String,String> prams,String url,
                         File file,String fileKey,
                       final int id){
        // File uploads set no cache key or cache mode, unlike the three methods above.
        String time=System.currentTimeMillis()+"";
        Map<String,String> map= StringUtils.toParams(prams, time);
        PostRequest<String>  request= OkGo.post(url);
        request.headers("time",time);
        if(file!=null){
            request.params(fileKey,file);
        }
        // Multipart is forced so the params map is sent as form parts next to any file.
        request.isMultipart(true);
        request.params(map);
        request.execute(new MyStringDialogCallback(context) {
            @Override
            protected void okgonSuccess(String response) {
                if (mFragmentListener != null){
                    mFragmentListener.findSuccess(response,id);
                }
            }
        });
    }


    /**
     * 发布图片
     */
    public void baseFileList(Map<String,String> prams,String url,
                         List<File> file,String fileKey,
                         final int id){
        String time=System.currentTimeMillis()+"";
        Map<String,String> map= StringUtils.toParams(prams, time);
        PostRequest<String>  request= OkGo.post(url);
        request.headers("time",time);
        // A null or empty list adds no file part, and the request still goes out with just the
        // params.
        if(file!=null&&file.size()>0){
            request.addFileParams(fileKey,file);
        }
        request.isMultipart(true);
        request.params(map);
        request.execute(new MyStringDialogCallback(context) {
            @Override
            protected void okgonSuccess(String response) {
                if (mFragmentListener != null){
                    mFragmentListener.findSuccess(response,id);
                }
            }
        });
    }



    /**
     * Implemented by the screen that owns this controller; id is the value that screen passed to
     * the call.
     */
    public interface FindFragmentListener {
        void findSuccess( String response,int id);
    }

    /**
     * @return the listener
     */
    public FindFragmentListener getFragmentListener() {
        return mFragmentListener;
    }

    /**
     * @param listener the listener to set
     */
    public void setFragmentListener(FindFragmentListener listener) {
        // Replaces any earlier listener, so only the latest one receives responses.
        this.mFragmentListener = listener;
    }

}
