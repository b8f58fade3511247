/*
 * Click handler that finishes the blog list activity, so the user returns to the screen below it
 * on the back stack.
 */
package app.promo;

import android.view.View;

import com.zenderel.raidmaster.ActivityBlog;

public class BlogCloseClickListener implements View.OnClickListener
{
    public final ActivityBlog activity;

    public BlogCloseClickListener(ActivityBlog activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
