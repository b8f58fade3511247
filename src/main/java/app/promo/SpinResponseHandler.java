/*
 * Turns the spin endpoint's JSON response into list rows and a banner on the spin list screen.
 * onSuccess parses the "data" array into CoinItem objects stored on the activity and reads the
 * "banner" object's title and status. It then binds a fresh adapter to the RecyclerView and shows
 * or hides the banner. An empty body, a null list or a network error replaces the whole screen
 * with layout_response.
 */
package app.promo;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.CoinItem;
import app.network.LoadingDialog;

import com.zenderel.raidmaster.ActivitySpin;
import com.zenderel.raidmaster.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpinResponseHandler implements LoadingDialog.LoadCallback
{
    public final ActivitySpin activity;

    public SpinResponseHandler(ActivitySpin activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s)
    {
        if (!s.equals(""))
        {
            try
            {
                JSONObject object = new JSONObject(s);
                JSONArray jsonArray = object.getJSONArray("data");
                // Assigned before the loop, so a JSONException midway keeps the rows parsed so
                // far. An exception thrown earlier leaves spinList at whatever it held before.
                activity.spinList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Every key is read with getString, which throws when the key is missing, so
                    // one incomplete entry ends parsing at that point.
                    String cmId = jsonObject.getString("cm_id");
                    String cmTitle = jsonObject.getString("cm_title");
                    String cmDescription = jsonObject.getString("cm_description");
                    String cmAppSlug = jsonObject.getString("cm_app_slug");
                    String cmAppUrl = jsonObject.getString("cm_app_url");
                    String cmAppWeb = jsonObject.getString("cm_app_web");
                    String cmWebSlug = jsonObject.getString("cm_web_slug");
                    String cmDate = jsonObject.getString("cm_date");
                    String cmTime = jsonObject.getString("cm_time");
                    String cmStatus = jsonObject.getString("cm_status");
                    String appStatus = jsonObject.getString("app_status");
                    // Spin rows use the same CoinItem type and the same eleven keys as the coin
                    // response.
                    activity.spinList.add(new CoinItem(cmId, cmTitle, cmDescription, cmAppSlug, cmAppUrl, cmAppWeb,
                            cmWebSlug, cmDate, cmTime, cmStatus, appStatus));
                }
                JSONObject banner = object.getJSONObject("banner");
                // The value is discarded, but a missing banner_id still throws and skips the title
                // and status assignments below.
                banner.getString("banner_id");
                activity.bannerTitle = banner.getString("banner_title");
                activity.bannerStatus = banner.getString("banner_status");
            } catch (JSONException e)
            {
                // Parse failures are only logged, and the code below still runs with whatever
                // state the activity holds.
                e.printStackTrace();
            }

            if (activity.spinList != null)
            {
                activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                ActivitySpin.SpinAdapter adapter = activity.new SpinAdapter(activity);
                activity.recyclerView.setAdapter(adapter);
                adapter.spins.clear();
                // A new adapter is built for each response. Clearing then adding leaves it holding
                // exactly the parsed items, and notifyDataSetChanged redraws the list.
                adapter.spins.addAll(activity.spinList);
                adapter.notifyDataSetChanged();
            } else
            {
                // setContentView replaces the entire screen, not just the list area.
                activity.setContentView(R.layout.layout_response);
            }

            // The banner is shown only when the server enables it
            if (activity.bannerStatus.equals("enable"))
            {
                activity.bannerLayout.setVisibility(View.VISIBLE);
                activity.bannerTitleView = activity.findViewById(R.id.bannerTitle);
                activity.bannerTitleView.setText(activity.bannerTitle);
            } else
            {
                activity.bannerLayout.setVisibility(View.GONE);
            }
        } else
        {
            activity.setContentView(R.layout.layout_response);
        }
    }

    @Override
    public void onError(com.android.volley.VolleyError error)
    {
        activity.setContentView(R.layout.layout_response);
    }
}
