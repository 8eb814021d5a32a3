/*
 * Shows job postings for the job name passed in the launching intent, narrowed by three dropdown
 * filters (experience, education, salary) and paged through a pull-to-load list. The activity
 * serves as the view for JobListActivityPresenter. The presenter reads the request through
 * getSelectJobInfo and sends results back to ShowListInfo (a fresh first page) or ShowNextInfo
 * (rows appended). A single PopupWindow and adapter serve all three filters: a filter button
 * refills the shared option list, and picking an option writes that button's label, which
 * getSelectJobInfo later reads back as the filter value. Page counters from each response decide
 * whether load-more asks for another page.
 */
package com.ixlevel.student.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlevel.student.R;
import com.ixlevel.student.adapter.JoblistAdapter;
import com.ixlevel.student.bean.JobListInfo;
import com.ixlevel.student.bean.Jobbean;
import com.ixlevel.student.presenter.JobListActivityPresenter;
import com.ixlevel.student.util.CustomProgress;
import com.ixlevel.student.util.NetUtil;
import com.ixlevel.student.util.PullListView;
import com.ixlevel.student.view.IJobListActivityView;

import java.util.ArrayList;
import java.util.List;

public class JobListActivity extends AppCompatActivity implements View.OnClickListener,IJobListActivityView{

    private TextView jobListName;
    private Intent intent;
    private JobListActivityPresenter presenter;
    private Jobbean bean;
    private Button morenBtn,jingyanBtn,xueliBtn,xinziBtn;
    private LinearLayout backlinear;
    private PullListView jobList;
    private JoblistAdapter adapter;
    /**
     * cProgress is shown when the popup closes and customProgress on resume or retry; ShowListInfo
     * dismisses both, so either kind of reload clears its own dialog.
     */
    private CustomProgress cProgress,customProgress;
    private List<JobListInfo.PostInfoBean> modeldata;
    /**
     * Copied from the latest response; next_page is also sent back as a string in the request
     * bean.
     */
    private int next_page;
    private int sum_page;
    private int page;
    // popuwindow中显示内容
    private String[] experienceOptions = {"不限", "实习生", "1年", "1-3年", "3-5年"};
    private String[] educationOptions = {"不限", "大专", "本科"};
    private String[] salaryOptions = {"不限", "2K-3K", "3K-5K", "5K-7K", "7K-10K", "10K以上"};
    private PopupWindow minePw;
    private View popView;
    private popwListBaseAdapter popadapter;
    private ListView listview;
    /**
     * Row index the popup adapter marks with the check image; before a filter's popup opens it is
     * copied from that filter's own slot below, which defaults to 0, so the first option is marked
     * until another is picked.
     */
    private int currentPosition;
    private int currentPosition1;
    private int currentPosition2;
    private int currentPosition3;
    /**
     * Backs popwListBaseAdapter; each filter button replaces it with a fresh list before filling
     * it, because getListData only appends.
     */
    private List<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joblist);
        initView();
    }
    private void initView(){
        modeldata = new ArrayList<>();
        intent = getIntent();
        jobListName = (TextView) findViewById(R.id.joblist_name);
        // The launching intent must carry extras with "indexname"; getExtras returns null when
        // none were put, and this line would then throw.
        String name = intent.getExtras().getString("indexname");
        jobListName.setText(name);
        presenter = new JobListActivityPresenter(this);
        bean = new Jobbean();
        backlinear = (LinearLayout)findViewById(R.id.back);
        backlinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        jobList = (PullListView)findViewById(R.id.job_listview);
        jobList.setOnItemClickListener(new JoblistClickListener());
        morenBtn = (Button)findViewById(R.id.morenpaixu);
        jingyanBtn = (Button)findViewById(R.id.gongzuojingyan);
        xueliBtn = (Button)findViewById(R.id.xueliyaoqiu);
        xinziBtn = (Button)findViewById(R.id.xinzishuiping);
        morenBtn.setOnClickListener(this);
        jingyanBtn.setOnClickListener(this);
        xueliBtn.setOnClickListener(this);
        xinziBtn.setOnClickListener(this);
        // The popup has to exist before any filter button is clicked, since onClick uses minePw,
        // popadapter and listview directly.
        initPopWindow();
        // Arms the load watchdog once at creation; the first request itself starts in onResume,
        // which runs after onCreate.
        ShowDialog();
    }
    public void initPopWindow() {
        list = new ArrayList<>();
        popView = LayoutInflater.from(this).inflate(R.layout.menu_listview,null);
        listview = (ListView)popView.findViewById(R.id.menu_list);
        // Width 360 px, height wraps the rows; focusable is true, so a touch outside or the back
        // key closes it and fires the dismiss listener.
        minePw = new PopupWindow(popView,360,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        minePw.setTouchable(true);
        minePw.setOutsideTouchable(true);
        minePw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popadapter = new popwListBaseAdapter();
        listview.setAdapter(popadapter);
    }
    /**
     * Dims the whole activity window: 0.6 while a popup is open, back to 1.0 when it closes.
     */
    public void backgroundAlpha(float bgalpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgalpha;
        getWindow().setAttributes(lp);
    }
    private void showPopupWindow(View v, final PopupWindow pw) {
        pw.showAsDropDown(v, 0, 1);
        backgroundAlpha(0.6f);
        // Re-registered on each show; any dismissal, whether by a picked option or an outside
        // touch, restores brightness, requests the list again and shows cProgress.
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                pw.dismiss();
                backgroundAlpha(1.0f);
                presenter.getJobListInfo();
                cProgress = new CustomProgress(JobListActivity.this);
                cProgress.show(JobListActivity.this, "加载中", true, null);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.morenpaixu:
                // Clears the filters by restoring the three default labels, which getSelectJobInfo
                // turns into empty values, then reloads without opening a popup.
                modeldata = new ArrayList<>();
                morenBtn.setBackgroundResource(R.drawable.textview_border_selected);
                xueliBtn.setBackgroundResource(R.drawable.textview_border);
                xinziBtn.setBackgroundResource(R.drawable.textview_border);
                jingyanBtn.setBackgroundResource(R.drawable.textview_border);
                jingyanBtn.setText("工作经验");
                xueliBtn.setText("学历要求");
                xinziBtn.setText("薪资水平");
                presenter.getJobListInfo();
                break;
            case R.id.gongzuojingyan:
                modeldata = new ArrayList<>();
                // Filters combine: picking one leaves the other buttons' labels in place, so all
                // shown choices are sent until the default-sort button resets them.
                currentPosition = currentPosition1;
                jingyanBtn.setBackgroundResource(R.drawable.textview_border_selected);
                xueliBtn.setBackgroundResource(R.drawable.textview_border);
                xinziBtn.setBackgroundResource(R.drawable.textview_border);
                morenBtn.setBackgroundResource(R.drawable.textview_border);
                // A fresh list is required here because getListData appends; the adapter reads the
                // list field at call time, so notifyDataSetChanged sees the new options.
                list = new ArrayList<>();
                getListData(experienceOptions);
                popadapter.notifyDataSetChanged();
                showPopupWindow(jingyanBtn,minePw);
                // The listener is replaced on every open so the picked row goes to this button and
                // to this filter's position slot.
                listview.setOnItemClickListener(new listClickListener(jingyanBtn,"1"));
                break;
            case R.id.xueliyaoqiu:
                modeldata = new ArrayList<>();
                xueliBtn.setBackgroundResource(R.drawable.textview_border_selected);
                morenBtn.setBackgroundResource(R.drawable.textview_border);
                xinziBtn.setBackgroundResource(R.drawable.textview_border);
                jingyanBtn.setBackgroundResource(R.drawable.textview_border);
                currentPosition = currentPosition2;
                list = new ArrayList<>();
                getListData(educationOptions);
                popadapter.notifyDataSetChanged();
                showPopupWindow(xueliBtn,minePw);
                listview.setOnItemClickListener(new listClickListener(xueliBtn,"2"));
                break;
            case R.id.xinzishuiping:
                modeldata = new ArrayList<>();
                xinziBtn.setBackgroundResource(R.drawable.textview_border_selected);
                morenBtn.setBackgroundResource(R.drawable.textview_border);
                xueliBtn.setBackgroundResource(R.drawable.textview_border);
                jingyanBtn.setBackgroundResource(R.drawable.textview_border);
                currentPosition = currentPosition3;
                list = new ArrayList<>();
                getListData(salaryOptions);
                popadapter.notifyDataSetChanged();
                showPopupWindow(xinziBtn,minePw);
                listview.setOnItemClickListener(new listClickListener(xinziBtn,"3"));
                break;
        }
    }
    /**
     * Copies the tapped row's text into the filter button and records the row in the slot chosen
     * by flag: "1" is experience, "2" education, anything else salary. For example, tapping row 2
     * of the experience list sets currentPosition1 to 2, so the next experience popup marks that
     * row.
     */
    public class listClickListener implements AdapterView.OnItemClickListener {
        private Button button;
        private String flag;
        public listClickListener(View view,String flag){
            this.button = (Button)view;
            this.flag = flag;
        }
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TextView textView = (TextView)view.findViewById(R.id.title);
            String title = textView.getText().toString();
            button.setText(title);
            if(flag=="1"){
                currentPosition1 = position;
            }else if(flag=="2"){
                currentPosition2 = position;
            }else{
                currentPosition3 = position;
            }
            presenter.getJobListInfo();
            minePw.dismiss();
        }
    }
    @Override
    public Jobbean getSelectJobInfo() {
        String Workexperience = "";
        String Educationrequired = "";
        String Salarylevel = "";
        // For this one job name the plus signs are sent percent-encoded as %2B; every other name
        // is sent as shown.
        if(jobListName.getText().toString().equals("物联网C++")){
            bean.setWorkname("物联网C%2B%2B");
        }else{
            bean.setWorkname(jobListName.getText().toString());
        }
        if(!jingyanBtn.getText().toString().equals("工作经验")){
            Workexperience = jingyanBtn.getText().toString();
        }
        if(!xueliBtn.getText().toString().equals("学历要求")){
            Educationrequired = xueliBtn.getText().toString();
        }
        if(!xinziBtn.getText().toString().equals("薪资水平")){
            Salarylevel = xinziBtn.getText().toString();
        }
        bean.setWorkexperience(Workexperience);
        bean.setEducationrequired(Educationrequired);
        bean.setSalarylevel(Salarylevel);
        bean.setNextpage(next_page+"");
        return bean;
    }
    @Override
    public void ShowListInfo(JobListInfo jobListInfo) {
        if(cProgress!=null){
            cProgress.todismiss();
        }
        if(customProgress!=null){
            customProgress.todismiss();
        }
        // This list object becomes the adapter's data, and ShowNextInfo later appends to it.
        modeldata = jobListInfo.getPost_info();
        sum_page = jobListInfo.getSum_page();
        next_page = jobListInfo.getNext_page();
        page = jobListInfo.getPage();
        if(modeldata.size()>0){
            adapter = new JoblistAdapter(this,modeldata);
            jobList.setAdapter(adapter);
            jobList.setEmptyView(findViewById(R.id.empty_imageview_iv));
        }else{
            jobList.setEmptyView(findViewById(R.id.empty_imageview_iv));
            jobList.setAdapter(null);
        }
        jobList.setOnRefreshListener(new PullListView.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                Log.i("TAG", "onLoadMore: "+page+"------------------------"+sum_page);
                //加载下一页的逻辑
                if(next_page==1||page==sum_page){
                    Toast.makeText(JobListActivity.this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
                    jobList.onRefreshComplete();
                }else{
                    presenter.getNextJobListInfo();
                }
            }
        });
    }
    @Override
    public void ShowNextInfo(final JobListInfo jobListInfo) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(cProgress!=null){
                    cProgress.todismiss();
                }
                sum_page = jobListInfo.getSum_page();
                next_page = jobListInfo.getNext_page();
                page = jobListInfo.getPage();
                modeldata.addAll(jobListInfo.getPost_info());
                // The adapter holds modeldata: told of the new rows, the list stays where it was.
                adapter.notifyDataSetChanged();
                jobList.onRefreshComplete();
            }
        },1000);//延时加载效果
    }

    @Override
    public Context getJContext() {
        return this;
    }
    /**
     * Opens the detail screen for the tapped row, passing the text of its post_id view as the
     * "post_id" extra that JobdetailsActivity reads in initView.
     */
    public class JoblistClickListener implements AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TextView textView = (TextView)view.findViewById(R.id.post_id);
            String post_id = textView.getText().toString();
            Intent intent = new Intent(JobListActivity.this,JobdetailsActivity.class);
            intent.putExtra("post_id",post_id);
            startActivity(intent);
        }
    }
    //popuWindow中listview
    public class popwListBaseAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
           // Inflates a row from the menu style layout, showing the check image only when position
           // equals currentPosition, so at most one row is marked.
           View view = LayoutInflater.from(JobListActivity.this).inflate(R.layout.menu_style,parent,false);
            if (position == currentPosition) {
                ImageView imageView = (ImageView)view.findViewById(R.id.gou1);
                imageView.setVisibility(View.VISIBLE);
            }
            TextView textView = (TextView)view.findViewById(R.id.title);
            textView.setText(list.get(position));
            return view;
      }
    }
    /**
     * Appends every entry of s to the current list without clearing it, so callers assign a fresh
     * list first.
     */
    public void getListData(String[] s){
        for(int i = 0;i<s.length;i++){
            list.add(s[i]);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if(NetUtil.checkNet(this)){
            customProgress = new CustomProgress(this);
            customProgress.show(this,"加载中",true,null);
            presenter.getJobListInfo();
        } else {
            Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * After 6000 ms, a loading dialog still showing counts as a failed load, unless the screen has
     * been destroyed. A retry creates a new dialog and request, and arms the timeout again.
     */
    public void ShowDialog(){
        // Bound to the main looper, so the alert is built on the UI thread.
        Handler handler = new Handler(getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The isDestroyed check stops a dialog being shown on a finished activity, and
                // isShowing tells a stalled load from one that ShowListInfo has already completed.
                if(!isDestroyed()&&customProgress!=null&&customProgress.isShowing()){
                    customProgress.todismiss();
                    new AlertDialog.Builder(JobListActivity.this)
                            .setMessage("网络异常，加载失败")
                            .setPositiveButton("刷新试试", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if(NetUtil.checkNet(JobListActivity.this)){
                                        customProgress = new CustomProgress(JobListActivity.this);
                                        customProgress.show(JobListActivity.this,"加载中",true,null);
                                        presenter.getJobListInfo();
                                        // Re-arms the timeout for the new request; the negative
                                        // button just closes the alert and does nothing more.
                                        ShowDialog();
                                    }else {
                                        Toast.makeText(JobListActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }
            }
        }, 6000 );
    }
}
