/*
 * Inflates the registration layout, looks up its eye icon and its username and password fields,
 * and makes the eye a toggle for the password field's masking. The flag eye_isopen records which
 * state was applied last, so each tap flips the icon and the transformation method together.
 */
package com.ixlevel.student.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixlevel.student.R;

public class RegisterFragment extends Fragment{

    private View view;
    private ImageView eye;
    /**
     * True after the eye_open icon and plain text were last applied; initView sets it true before
     * any tap, so the first tap masks the password.
     */
    private boolean eye_isopen;
    private EditText usernameET;
    private EditText passwordET;


    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view=inflater.inflate(R.layout.fragment_register,container,false);
        initView();
        return view;

    }
    private void initView() {
        eye=view.findViewById(R.id.register_password_xianshi);
        usernameET=view.findViewById(R.id.regist_username_et);
        passwordET=view.findViewById(R.id.regist_password_et);
        eye_isopen=true;
        eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch swaps the icon, the transformation and the flag together, so the
                // three never drift apart.
                if(eye_isopen==true) {
                    eye.setImageResource(R.drawable.eye_close);
                    passwordET.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                    eye_isopen=false;
                }else{
                    eye.setImageResource(R.drawable.eye_open);
                    passwordET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                    eye_isopen=true;

                }
            }
        });


    }
}
