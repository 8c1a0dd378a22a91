/*
 * Fetches and submits resale data over asynchronous POSTs and reports results through the caller's
 * HttpCallBack. Every request carries an automatic token and a JSONCallBack that maps the network
 * lifecycle onto the caller: start goes to onStartCallBack, success and error become a Result
 * passed to onCallBack, and finish goes to onFinishCallBack. Category data arrives as a nested
 * JSON array that convertCategory turns into a tree of Category objects; district data becomes a
 * plain string list. Empty payloads and request errors both produce an empty-error Result.
 */
package com.go2.a3e3e.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.go2.a3e3e.entity.Category;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.http.callback.JSONCallBack;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.Result;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

public class CategoryModel {


    /**
     * Loads the full category tree. A missing data array, or one that converts to no top-level
     * categories, is reported the same way as a request error.
     */
    public void getAllCategory(Object tagHttp, final HttpCallBack callBack) {
        String api = "/app/supplier/resale/categories";
        String apiUrl = CommonUtils.getUrl(api);
        HttpRequest request = new HttpRequest(tagHttp, apiUrl);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {

            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                CommonUtils.onStartCallBack(callBack);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                // Only the top-level data array is read; a body without it ends in an empty error.
                JSONArray jsonArray = response.body().getJSONArray("data");
                if(jsonArray == null){
                    CommonUtils.onCallBack(new Result.Builder<List<Category>>().buildEmptyError(),callBack);
                    return;
                }
                List<Category> listResult = new ArrayList<>();
                // convertCategory fills listResult in place, so its return value is not needed
                // here. Example: data
                // [{id:'a',name:'Shoes',children:[{id:'b',pid:'a',name:'Boots'}]}] yields one
                // Category 'a' whose child list holds 'b', and 'b' gets an empty child list.
                convertCategory(jsonArray,listResult);
                if(!listResult.isEmpty()){
                    CommonUtils.onCallBack(new Result.Builder().buildSuccess(listResult),callBack);
                }else {
                    CommonUtils.onCallBack(new Result.Builder<List<Category>>().buildEmptyError(),callBack);
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.onCallBack(new Result.Builder<List<Category>>().buildEmptyError(), callBack);
            }

            @Override
            public void onFinish() {
                CommonUtils.onFinishCallBack(callBack);
            }
        });
        request.exeAsyncPost();
    }

    /**
     * Depth-first conversion that appends one Category per array element to listResult and returns
     * that same list. A null or empty array returns listResult untouched, which is how leaves end
     * up with an empty, not null, child list. Recursion depth equals the nesting depth of
     * children; keys missing from an item leave the matching field null.
     */
    private List<Category> convertCategory(JSONArray childRen, List<Category> listResult) {
        if ((childRen == null) || (childRen.size() <= 0))
            return listResult;

        for (int i = 0; i < childRen.size(); ++i) {
            JSONObject item = childRen.getJSONObject(i);
            Category category = new Category(item.getString("id"));
            category.setPid(item.getString("pid"));
            category.setName(item.getString("name"));
            JSONArray children = item.getJSONArray("children");
            // Each level gets a fresh list, so children never mix with their parent's siblings.
            List<Category> childList = convertCategory(children,new ArrayList<Category>());
            category.setChilds(childList);
            listResult.add(category);
        }
        return listResult;
    }

    /**
     * Loads the district names as a list of strings.
     */
    public void getDistrict(Object tagHttp, final HttpCallBack callBack) {
        String api = "/app/supplier/resale/district";
        String apiUrl = CommonUtils.getUrl(api);
        HttpRequest request = new HttpRequest(tagHttp, apiUrl);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {

            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                CommonUtils.onStartCallBack(callBack);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONArray jsonArray = response.body().getJSONArray("data");
                if(jsonArray == null){
                    CommonUtils.onCallBack(new Result.Builder<List<String>>().buildEmptyError(),callBack);
                    return;
                }
                // Re-serialises the array and parses each element as a String; an empty array
                // yields an empty list and so an empty error.
                List<String> listResult = JSON.parseArray(jsonArray.toJSONString(), String.class);
                if(listResult != null && !listResult.isEmpty()){
                    CommonUtils.onCallBack(new Result.Builder().buildSuccess(listResult),callBack);
                }else {
                    CommonUtils.onCallBack(new Result.Builder<List<Category>>().buildEmptyError(),callBack);
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.onCallBack(new Result.Builder<List<String>>().buildEmptyError(), callBack);
            }

            @Override
            public void onFinish() {
                CommonUtils.onFinishCallBack(callBack);
            }
        });
        request.exeAsyncPost();
    }

    /**
     * Sends the caller-built parameters as they are; this method adds no fields of its own.
     */
    public void pushInfo(Object tagHttp, HttpParams httpParams, final HttpCallBack callBack) {

        String api = "/app/supplier/resale/edit-resale";
        String apiUrl = CommonUtils.getUrl(api);
        HttpRequest request = new HttpRequest(tagHttp, apiUrl,httpParams);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {

            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                CommonUtils.onStartCallBack(callBack);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                // Any response that reaches onSuccess counts as success; the body is not read.
                CommonUtils.onCallBack(new Result.Builder<List<String>>().buildEmptySuccess(),callBack);
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.onCallBack(new Result.Builder<List<String>>().buildEmptyError(), callBack);
            }

            @Override
            public void onFinish() {
                CommonUtils.onFinishCallBack(callBack);
            }
        });
        request.exeAsyncPost();

    }

    /**
     * Loads the details of one resale entry and passes its data value to the caller unparsed.
     */
    public void getCategoryInfoList(Object tagHttp, String resaleId, final HttpCallBack callBack) {
        // A null or empty id fails at once with an empty error; no request is sent, and
        // onStartCallBack and onFinishCallBack are not called on this path.
        if(TextUtils.isEmpty(resaleId)){
            CommonUtils.onCallBack(new Result.Builder<List<String>>().buildEmptyError(), callBack);
            return;
        }
        String api = "/app/supplier/resale/resale-details";
        String apiUrl = CommonUtils.getUrl(api);
        HttpParams params = new HttpParams();
        params.put("resaleId",resaleId);
        HttpRequest request = new HttpRequest(tagHttp, apiUrl,params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {

            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                CommonUtils.onStartCallBack(callBack);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                // get returns the raw value, which may be a JSONObject, a JSONArray or null when
                // data is absent, so the caller must check its type.
                CommonUtils.onCallBack(new Result.Builder().buildSuccess(response.body().get("data")),callBack);
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.onCallBack(new Result.Builder<List<String>>().buildEmptyError(), callBack);
            }

            @Override
            public void onFinish() {
                CommonUtils.onFinishCallBack(callBack);
            }
        });
        request.exeAsyncPost();
    }
}
