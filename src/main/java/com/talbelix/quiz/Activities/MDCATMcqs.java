/*
 * Shows one page of multiple-choice questions for a category, fetched over the network. onCreate
 * shows a loader and warns with a blocking dialog when neither Wi-Fi nor mobile data is connected.
 * It then binds the views, attaches an adapter to an initially empty questions list and requests
 * the page named by the category_no and page_no extras. loadQuestions queues a Volley GET whose
 * response and error handlers receive this activity. The page-navigation listeners also receive
 * the activity, so its public fields are state shared with those classes.
 */
package com.talbelix.quiz.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.talbelix.quiz.R;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.McqsErrorListener;

import network.VolleySingleton;

import app.quiz.adapters.McqsQuestionAdapter;

import app.ui.listeners.McqsFinishDialogListener;
import app.ui.listeners.McqsResponseHandler;
import app.ui.listeners.McqsWifiDialogListener;
import app.ui.listeners.NextPageClickListener;
import app.ui.listeners.PageStepClickListener;
import app.ui.listeners.PreviousPageClickListener;

import models.McqItem;

    public class MDCATMcqs extends BaseActivity {
    public static final int NONE=0;
    public TextView titleView,totalPagesView,goButton;
    public EditText pageInput;
    public ImageView nextButton,previousButton;
    /**
     * Held as strings as read from the intent extras, and concatenated directly into the request
     * URL.
     */
    public String categoryNo,pageNo,itemCount;
    public int currentPage;
    public List<McqItem> questions;
    public RecyclerView questionsView;
    public RecyclerView.Adapter adapter;
    public Dialog loaderDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mdcatmcqs);
        getDelegate().applyDayNight();

        // The loader is shown before the connectivity check and the request, so it is already up
        // while the page loads; its transparent window background leaves only the layout's own
        // content visible.
        loaderDialog=new Dialog(MDCATMcqs.this);
        loaderDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loaderDialog.setContentView(R.layout.loader_dialoguebox);
        loaderDialog.show();
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
        int wifi = NONE, mobile = NONE;
        // Scans every network the system reports. A connected entry whose type name is WIFI or
        // MOBILE, ignoring case, sets that flag to 1, so one connected network of either type is
        // enough.
        for (NetworkInfo networkInfo : info) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                if (networkInfo.isConnected()) {
                    wifi = 1;
                }
            }
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (networkInfo.isConnected()) {
                    mobile = 1;
                }
            }
        }

        // flag is 0 only when neither type is connected; for example, Wi-Fi off with mobile
        // connected gives flag 1 and no dialog.
        int flag = (wifi != 1 && mobile != 1) ? 0 : 1;
        if (flag == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MDCATMcqs.this);
            builder.setTitle("No internet Connection!");
            builder.setMessage("Please Connect to Internet to start the quiz.");
            // Not cancelable, so the user has to pick one of the two buttons. Showing it does not
            // stop onCreate, which still binds the views and queues the request below.
            builder.setCancelable(false);
            builder.setPositiveButton("Connect Internet", new McqsWifiDialogListener(MDCATMcqs.this));
            builder.setNegativeButton("Cancel",new McqsFinishDialogListener(MDCATMcqs.this));
            AlertDialog dialog = builder.create();
            dialog.show();
        }
        previousButton=findViewById(R.id.id_btnPrevious);
        nextButton=findViewById(R.id.id_btnNext);
        goButton=findViewById(R.id.id_btnGo);
        pageInput=findViewById(R.id.id_edtPageNo);
        titleView=findViewById(R.id.id_tvTitle);
        totalPagesView=findViewById(R.id.id_txtTotalPages);

        questions = new ArrayList<>();
        questionsView = findViewById(R.id.recycler_view_mcqs_questions);
        // The list was just created empty, so this sets an item view cache size of 0.
        questionsView.setItemViewCacheSize(questions.size());
        LinearLayoutManager layoutManager=new LinearLayoutManager(getApplicationContext());
        questionsView.setLayoutManager(layoutManager);
        questionsView.setHasFixedSize(true);
        adapter=new McqsQuestionAdapter(MDCATMcqs.this,questions);
        questionsView.setAdapter(adapter);
        // A missing extra gives null, which string concatenation in loadQuestions turns into the
        // text "null" inside the URL.
        categoryNo=getIntent().getStringExtra("category_no");
        pageNo=getIntent().getStringExtra("page_no");
        loadQuestions(categoryNo,pageNo);
        goButton.setOnClickListener(new NextPageClickListener(MDCATMcqs.this));
        nextButton.setOnClickListener(new PageStepClickListener(MDCATMcqs.this,0));
        previousButton.setOnClickListener(new PreviousPageClickListener(MDCATMcqs.this));
    }
    /**
     * The page typed in the field, or null when the field is empty or not a number.
     */
    public final Integer typedPage() {
        try {
            // Trimming lets " 12 " parse as 12, and a leading sign is accepted, so "-3" gives -3;
            // no range check is done here.
            return Integer.parseInt(pageInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public final void loadQuestions(String category, String page) {
        // Builds a WordPress REST posts query in which category selects the category filter and
        // page the result page; for example, category 40 and page 2 ask for that category's second
        // page of posts.
        String url = "https://pakmcqs.com/wp-json/wp/v2/posts?categories=" + category + "&page=" + page;
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new McqsResponseHandler(MDCATMcqs.this),
                new McqsErrorListener(MDCATMcqs.this)
        ) {
            // Returns a new empty map on each call, so no form parameters are supplied.
            @Override
            public Map<String, String> getParams() {
                return new HashMap<>();
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Sets an initial timeout of 0, one retry and a backoff multiplier of 1, so a failing
        // request is attempted at most twice before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0F));
        // Added to the queue obtained through the singleton; the response or error arrives later
        // on the handlers passed above.
        VolleySingleton.getInstance(MDCATMcqs.this).addToRequestQueue(request);
    }
}
