/*
 * Shows one news article. onCreate reads the article id from the launching intent, shows a loading
 * dialog and asks NewsDetailPresenter for the content. The presenter is handed this activity as
 * the INewsDetailActivity, whose getNewsId supplies the id and whose showInfo receives the result.
 * showInfo dismisses the dialog and fills the title, date, body and image from the first entry.
 */
package com.ixlevel.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevel.imageloadersdk.ImageLoaderManager;
import com.ixlevel.student.R;
import com.ixlevel.student.bean.NewsDetails;
import com.ixlevel.student.presenter.NewsDetailPresenter;
import com.ixlevel.student.util.CustomProgress;
import com.ixlevel.student.view.INewsDetailActivity;
import com.loopj.android.image.SmartImageView;

import java.text.SimpleDateFormat;
import java.util.List;

public class NewsDetailActivity extends AppCompatActivity implements INewsDetailActivity {

    private LinearLayout linearLayout;
    private TextView title,date,content;
    private SmartImageView smartImageView;
    private Intent intent;

    private NewsDetailPresenter presenter;


    private String newsId;

    private CustomProgress customProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);


        linearLayout= (LinearLayout) findViewById(R.id.back);
        title=(TextView)findViewById(R.id.title);
        date=(TextView)findViewById(R.id.date);
        content=(TextView)findViewById(R.id.content);
        smartImageView=(SmartImageView)findViewById(R.id.news_detail_image);

        intent = getIntent();
        // The launching intent must carry extras with a "news_id" string, because getExtras()
        // returns null when none were put.
        newsId = intent.getExtras().getString("news_id");

        customProgress = new CustomProgress(NewsDetailActivity.this);
        // The dialog stays up until showInfo calls todismiss.
        customProgress.show(NewsDetailActivity.this,"加载中",true,null);

        presenter = new NewsDetailPresenter(this);
        presenter.showNewsInfo();

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    public String getNewsId() {
        return newsId;
    }

    @Override
    public void showInfo(List<NewsDetails.PostInfoBean> post_info) {
        // Dismissed before the size check, so an empty list still clears the loading dialog and
        // leaves the fields blank.
        customProgress.todismiss();
        if(post_info.size() > 0){
            NewsDetails.PostInfoBean postInfoBean = post_info.get(0);
            Log.i("TAG", "showInfo: "+postInfoBean);
            title.setText(postInfoBean.getAu());

            SimpleDateFormat format = new SimpleDateFormat("MM月dd日");

            // news_date holds epoch seconds; multiplying by 1000L gives milliseconds for the
            // formatter, which prints only month and day and drops the year.
            date.setText(format.format(Long.parseLong(postInfoBean.getNews_date())*1000L));

            // The four leading spaces act as a first-line indent for the body text.
            content.setText("    "+postInfoBean.getNews_con());

            ImageLoaderManager loaderManager = ImageLoaderManager.getInstance(this);
            loaderManager.displayImage(postInfoBean.getRm_logo(),smartImageView);
        }
    }
}
