/*
 * Click handler that finishes the blog detail activity, so the user returns to the screen below it
 * on the back stack.
 */
package app.promo;

import android.view.View;

import com.zenderel.raidmaster.ActivityBlogInfo;

public class BlogInfoCloseClickListener implements View.OnClickListener
{
    public final ActivityBlogInfo activity;

    public BlogInfoCloseClickListener(ActivityBlogInfo activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
