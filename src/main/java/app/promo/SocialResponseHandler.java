/*
 * Fills the social screen's list from the JSON returned by its loader. onSuccess reads the
 * "social" array into QuadData rows held on the activity, then binds a new adapter to the
 * RecyclerView. An empty body or a network error replaces the screen with layout_response.
 */
package app.promo;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.QuadData;
import app.network.LoadingDialog;

import com.zenderel.raidmaster.ActivitySocial;
import com.zenderel.raidmaster.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialResponseHandler implements LoadingDialog.LoadCallback
{
    public final ActivitySocial activity;

    public SocialResponseHandler(ActivitySocial activity)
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
                JSONArray jsonArray = new JSONObject(s).getJSONArray("social");
                // Created only after the "social" array is found, so a response without that array
                // leaves socialList as it was. A bad entry midway keeps the rows parsed before it.
                activity.socialList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String socialId = jsonObject.getString("social_id");
                    String socialTitle = jsonObject.getString("social_title");
                    String socialDescription = jsonObject.getString("social_description");
                    String socialLink = jsonObject.getString("social_link");
                    String socialButton = jsonObject.getString("social_button");
                    // QuadData takes the five strings in this order: id, title, description, link
                    // and button.
                    activity.socialList.add(new QuadData(socialId, socialTitle, socialDescription, socialLink, socialButton));
                }
            } catch (JSONException e)
            {
                // Errors are only logged, and the list step below still runs.
                e.printStackTrace();
            }

            // When socialList is null, layout_response is shown instead.
            if (activity.socialList != null)
            {
                activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                ActivitySocial.SocialAdapter adapter = activity.new SocialAdapter(activity);
                activity.recyclerView.setAdapter(adapter);
                adapter.items.clear();
                // The fresh adapter's items end up as exactly the parsed rows before the redraw.
                adapter.items.addAll(activity.socialList);
                adapter.notifyDataSetChanged();
            } else
            {
                activity.setContentView(R.layout.layout_response);
            }
        } else
        {
            activity.setContentView(R.layout.layout_response);
        }
    }

    @Override
    public void onError(com.android.volley.VolleyError error)
    {
        // Any Volley failure shows the same fallback view as an empty response.
        activity.setContentView(R.layout.layout_response);
    }
}
