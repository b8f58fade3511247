/*
 * Opens the blog detail screen for one row of the blog list. It copies that row's id, title,
 * description, date and time into the launching intent as extras.
 */
package app.promo;

import android.annotation.TargetApi;
import android.content.Intent;
import android.view.View;

import com.zenderel.raidmaster.ActivityBlog;
import com.zenderel.raidmaster.ActivityBlogInfo;

public class BlogItemClickListener implements View.OnClickListener
{
    public final ActivityBlog.BlogAdapter adapter;
    /**
     * Set when the listener is built; each click reads the adapter's items list at this index as
     * the list stands at that moment.
     */
    public final int position;

    public BlogItemClickListener(ActivityBlog.BlogAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @TargetApi(19)
    public void onClick(View v)
    {
        // Built with the adapter's context rather than the clicked view's context.
        Intent intent = new Intent(adapter.context, ActivityBlogInfo.class);

        intent.putExtra("Id", adapter.items.get(position).id);
        intent.putExtra("Title", adapter.items.get(position).title);
        intent.putExtra("Description", adapter.items.get(position).description);
        intent.putExtra("Date", adapter.items.get(position).date);
        intent.putExtra("Time", adapter.items.get(position).time);

        adapter.context.startActivity(intent);
    }
}
