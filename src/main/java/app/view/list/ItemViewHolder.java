/*
 * Row holder that forwards attach, detach and reset calls to its item view when the view
 * implements ViewLifecycle, and selection changes when it implements SelectionListener. Clicks go
 * through ItemClickListener, which reaches the table view's click interface via the adapter
 * callback and passes the bound model, the view and the row position.
 */
package app.view.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.view.bind.ModelBindable;
import app.view.bind.SelectionListener;
import app.view.util.ViewLifecycle;
import app.view.util.ViewUtils;

import org.lasque.tusdk.core.view.recyclerview.TuSdkTableView;
import org.lasque.tusdk.core.view.recyclerview.TuSdkTableView$a;

/**
 * 列表项视图持有者
 *
 */
public class ItemViewHolder<T> extends RecyclerView.ViewHolder implements ViewLifecycle
{
    /*---------- Runtime Attributes ----------*/

    public ItemCallback<T> adapter;

    public View.OnClickListener clickListener = new ItemClickListener();

    /*---------- Create Instance ----------*/

    public static <T> ItemViewHolder<T> create(ViewGroup parent, int resource)
    {

        // inflateWithParent inflates without attaching to the parent and calls onAttach on
        // ViewLifecycle views; for a layout of 0 it returns null, which RecyclerView.ViewHolder
        // rejects.
        View view = ViewUtils.inflateWithParent(parent.getContext(), resource, parent);

        return new ItemViewHolder<>(view);
    }

    /*---------- ViewLifecycle ----------*/

    @Override
    public void onAttach()
    {
        if (this.itemView instanceof ViewLifecycle)((ViewLifecycle)this.itemView).onAttach();
    }

    @Override
    public void onDetach()
    {
        if (this.itemView instanceof ViewLifecycle)((ViewLifecycle)this.itemView).onDetach();
    }

    @Override
    public void onReset()
    {
        if (this.itemView instanceof ViewLifecycle) ((ViewLifecycle)this.itemView).onReset();
    }

    /*---------- Selection ----------*/

    public void updateSelection(int selectedIndex)
    {
        // Negative indexes are ignored, leaving the view's selection state as it is.
        if (selectedIndex < 0) return;

        if(this.itemView instanceof SelectionListener)
        {
            // Compares against mPreLayoutPosition, falling back to mPosition when it is -1.
            if (selectedIndex == (this.mPreLayoutPosition == -1? this.mPosition: this.mPreLayoutPosition))
            {
                ((SelectionListener)this.itemView).onSelected(selectedIndex);
            }
            else
            {
                ((SelectionListener)this.itemView).onUnselected();
            }
        }
    }

    /*---------- Callback ----------*/
    /**
     * 适配器回调接口
     *
     * @param <T> 数据类型
     */
    public interface ItemCallback<T>
    {

    }

    /*---------- Inner Class ----------*/

    /**
     * 项目点击事件监听器
     */
    public class ItemClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // 不存在回调
            if (adapter == null) return;

            // The callback must be a TuSdkTableView$a, whose this$0.b field supplies the click
            // interface; other ItemCallback types fail this cast.
            TuSdkTableView.c_2 clickInterface = ((TuSdkTableView$a) adapter).this$0.b;

            if (clickInterface == null) return;

            // Views that are not ModelBindable produce no callback, since there is no model to
            // pass.
            if (ItemViewHolder.this.itemView instanceof ModelBindable)
            {
                T model = ((ModelBindable<T>)ItemViewHolder.this.itemView).getModel();

                clickInterface.a(model, ItemViewHolder.this.itemView, ItemViewHolder.this.mPreLayoutPosition==-1?ItemViewHolder.this.mPosition:ItemViewHolder.this.mPreLayoutPosition);
            }
        }
    }

    public ItemViewHolder(View itemView)
    {
        // Resetting right after construction puts a new view in its reset state before the adapter
        // binds it, which also resets on every bind.
        super(itemView);

        // 确保视图重置
        onReset();
    }
}
