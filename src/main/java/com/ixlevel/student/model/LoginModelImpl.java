/*
 * Sends the user's name and password as a form to the login script and reports a success flag and
 * a key through the callback. The response arrives as a JSON object. Only a result_code of "1"
 * with a non-empty stu_keys counts as success. Any other code gives false and an empty key.
 */
package com.ixlevel.student.model;

import android.content.Context;
import android.util.Log;

import com.ixlevel.student.bean.User;
import com.ixlevel.student.util.OkManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginModelImpl implements ILoginModel {

    private String Login_url = "https://www.school.example/xqtapp/login.php";
    private OkManager okManager;

    @Override
    public void login(User user, final ILoginModel.CallBack callBack, Context context) {

        okManager = new OkManager(context);
        Map<String,String> params = new HashMap<>();
        params.put("stu_name",user.getUsername());
        params.put("stu_pwd",user.getPassword());

        okManager.sendComplexForm(Login_url, params, new OkManager.Func4() {

            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {

                Log.i("LoginModel", "result_code: " + jsonObject.optString("result_code"));

                // getString throws JSONException when result_code is absent, unlike the optString
                // call above, so the callback is never reached.
                String resultCode = jsonObject.getString("result_code");

                boolean flag = false;
                String stu_key = "";

                // With no callback, nothing beyond result_code is read from the response.
                if (callBack!=null){

                    if (resultCode.equals("1")){
                        flag = true;
                        stu_key = jsonObject.getString("stu_keys");
                        // an empty key means the account is already logged in
                        if ("".equals(stu_key)) {
                            flag = false;
                            // This marker lets a caller tell this case apart from a failed login,
                            // which passes an empty key; flag is false in both cases.
                            stu_key = "islogin";
                        }
                    }
                    callBack.callBack(flag, stu_key);
                }

            }
        });
    }
}
