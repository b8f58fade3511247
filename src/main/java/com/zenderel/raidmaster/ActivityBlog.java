/*
 * Shows a vertical list of blog entries read from the bundled data.json asset. onCreate reads the
 * asset as UTF-8 text, parses its "data" array into ResponseData5 objects collected in blogs, and
 * copies them into a BlogAdapter attached to the RecyclerView. The adapter shows only each entry's
 * title and time, and gives each row's button a BlogItemClickListener holding the adapter and that
 * row's position. Back runs BackNavigation.handleBack and then finishes the activity.
 */
package com.zenderel.raidmaster;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.promo.BlogCloseClickListener;
import app.promo.BlogItemClickListener;
import app.model.ResponseData5;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityBlog extends AppCompatActivity {

    public Toolbar toolbar;
    public RecyclerView recyclerView;

    /**
     * Stays null if a JSONException is thrown before the list is created, for example when there
     * is no "data" key; in that case no adapter is attached.
     */
    public ArrayList<ResponseData5> blogs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog);

        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.dataRecyclerView);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Game Blog");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new BlogCloseClickListener(ActivityBlog.this));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        try {
            JSONArray jsonArray = null;
            String json = null;
            try {
                // The asset is read into a buffer sized by available() and decoded as UTF-8; an
                // IOException is only printed, so json stays null and parsing still goes ahead.
                InputStream is = getAssets().open("data.json");

                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                json = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            JSONObject obj = new JSONObject(json);
            jsonArray = obj.getJSONArray("data");

            // Created only after the "data" array has been found, so a non-null list means that
            // array existed, even if it was empty.
            blogs = new ArrayList<>();
            int lengthJsonArr = jsonArray.length();
            // traversing through all the object
            for (int i = 0; i < lengthJsonArr; i++) {
                JSONObject jsonObjectItem = jsonArray.getJSONObject(i);
                // Each element needs all five blog_* keys; getString throws JSONException on a
                // missing key, which ends the loop but keeps the entries already added, so the
                // list can be partial.
                String id = jsonObjectItem.getString("blog_id");
                String title = jsonObjectItem.getString("blog_title");
                String description = jsonObjectItem.getString("blog_description");
                String date = jsonObjectItem.getString("blog_date");
                String time = jsonObjectItem.getString("blog_time");

                ResponseData5 coinItem = new ResponseData5(id, title, description, date, time);
                blogs.add(coinItem);
            }
        } catch (JSONException e){
            e.printStackTrace();
        }

        // An empty list still attaches an adapter, which then reports zero rows.
        if (blogs != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            BlogAdapter coinAdapter = new BlogAdapter(ActivityBlog.this);
            recyclerView.setAdapter(coinAdapter);
            // The adapter keeps its own list and the entries are copied into it, so later changes
            // to blogs are not shown until they are copied again and notifyDataSetChanged runs.
            coinAdapter.items.clear();
            coinAdapter.items.addAll(blogs);
            coinAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds its rows in items, and the RecyclerView reads them through getItemCount and
     * onBindViewHolder; callers fill items and then call notifyDataSetChanged.
     */
    public class BlogAdapter extends RecyclerView.Adapter<BlogAdapter.BlogViewHolder> {
        public Context context;
        public ArrayList<ResponseData5> items = new ArrayList<>();

        public BlogAdapter(Context context) {
            this.context = context;
        }
        @Override
        public BlogAdapter.BlogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_blog, parent, false);
            return new BlogAdapter.BlogViewHolder(view);
        }
        @Override
        public void onBindViewHolder(BlogAdapter.BlogViewHolder holder, final int position) {
            final ResponseData5 item = items.get(position);
            holder.titleView.setText(items.get(position).title);
            holder.timeView.setText(items.get(position).time);

            // The position is captured when the row is bound, and a new listener is set each time
            // a recycled holder is bound again.
            holder.blogButton.setOnClickListener(new BlogItemClickListener(this, position));
        }
        @Override
        public int getItemCount() {
            return items.size();
        }

        public class BlogViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView timeView;
            public LinearLayout blogButton;

            public BlogViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.blogTitle);
                timeView = itemView.findViewById(R.id.blogTime);
                LinearLayout dateLayout = itemView.findViewById(R.id.dateView);
                TextView dateText = itemView.findViewById(R.id.dateText);
                blogButton = itemView.findViewById(R.id.blogButton);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Runs the shared back hook before finishing, so that hook runs while this activity is
        // still alive.
        BackNavigation.handleBack();
        finish();
    }

}
