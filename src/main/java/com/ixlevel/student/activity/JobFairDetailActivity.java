/*
 * Shows one job fair's detail page for the id passed in the "rm_id" extra. initView prepares the
 * WebView and header views and, when the network is up, opens a progress dialog and asks the
 * presenter to load; the presenter reads the id and context back through getId and getNContext.
 * The result arrives in showJobFairDetailInfo, which fills the title, address, time and publisher,
 * loads the logo with ImageLoaderManager, renders the HTML body in the WebView, and closes the
 * dialog after a fixed delay.
 */
package com.ixlevel.student.activity;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlevel.imageloadersdk.ImageLoaderManager;
import com.ixlevel.student.R;
import com.ixlevel.student.bean.JobFairDetail;
import com.ixlevel.student.presenter.JobFairDetailPresenter;
import com.ixlevel.student.util.CustomProgress;
import com.ixlevel.student.util.NetUtil;
import com.ixlevel.student.view.IJobFairDetailActivity;
import com.loopj.android.image.SmartImageView;

public class JobFairDetailActivity extends AppCompatActivity implements IJobFairDetailActivity {
    private String rm_id;
    private JobFairDetailPresenter jobFairDetailPresenter;
    private WebView webView;
    private TextView title, address, time, author;
    private SmartImageView icon;
    private LinearLayout back_ll;
    private CustomProgress customProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_fair_detail);
        // getStringExtra gives null when the extra is missing, and getId then hands that null to
        // the presenter.
        rm_id = getIntent().getStringExtra("rm_id");
        Log.i("TAG", "init---: 333333333333333");
        initView();

    }

    /**
     * 初始化webview控件及标题变量
     */
    private void initView() {
        back_ll = (LinearLayout) findViewById(R.id.back);
        webView = (WebView) findViewById(R.id.detail_webview);
        //证书校验失败时不加载
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();

            }
        });
        // setMixedContentMode exists only from API 21; ALWAYS_ALLOW lets the page load http
        // resources alongside https ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings setting = webView.getSettings();
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        title = findViewById(R.id.jobfair_detail_title);
        address = findViewById(R.id.job_fair_detail_icon_address);
        time = findViewById(R.id.jobfair_detail_time);
        author = findViewById(R.id.jobfair_detail_people);
        icon = findViewById(R.id.detail_icon);
        jobFairDetailPresenter = new JobFairDetailPresenter(this);
        // Without a network nothing is loaded and no dialog is shown, so the screen stays empty
        // until it is reopened.
        if (NetUtil.checkNet(this)) {
            customProgress = new CustomProgress(this);
            customProgress.show(this, "加载中", true, null);
            jobFairDetailPresenter.loadJobFairDetail();
        } else {
            Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
        }

        back_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 展示招聘会详情页
     *
     * @param jobFairDetail
     */
    @Override
    public void showJobFairDetailInfo(JobFairDetail jobFairDetail) {
        String rm_con = jobFairDetail.getCon();
        Log.i("TAG", "showJobFairDetailInfo: " + rm_con);
        String rm_name = jobFairDetail.getName();
        String rm_add = jobFairDetail.getAddress();
        String rm_date = jobFairDetail.getDate();
        String rm_author = jobFairDetail.getAuthor();
        String rm_logo = jobFairDetail.getImage();
        title.setText(rm_name);
        address.setText(rm_add);
        time.setText(rm_date);
        author.setText("发布者：" + rm_author);
        ImageLoaderManager manager = ImageLoaderManager.getInstance(this);
        manager.displayImage(rm_logo, icon);
        // The body is HTML text rather than a URL; with a null base URL, relative links and image
        // paths in it have nothing to resolve against.
        webView.loadDataWithBaseURL(null, rm_con, "text/html", "utf-8", null);
        //2秒后取消加载框
        Handler handler = new Handler();
        // The dialog closes after a fixed 2000 ms rather than when the page finishes; the
        // no-argument Handler uses the calling thread's looper, so this method must run on a
        // thread that has one, such as the UI thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // customProgress is only set when the network check passed, hence the null check.
                if (customProgress != null) {
                    customProgress.todismiss();
                }
            }
        }, 2000);
    }

    /**
     * 返回上下文
     *
     * @return
     */
    @Override
    public Context getNContext() {
        return this;
    }

    /**
     * 返回招聘会id
     *
     * @return
     */
    @Override
    public String getId() {
        return rm_id;
    }
}
