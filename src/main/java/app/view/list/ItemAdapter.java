/*
 * RecyclerView adapter that inflates one layout for every row and binds rows through their views.
 * Binding resets the holder, tags the view with its position, hands the item to ModelBindable
 * views and applies the selection, which is applied again when a row is attached.
 */
package app.view.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.view.bind.ModelBindable;

import java.util.List;

/**
 * 适配器
 *
 */
public class ItemAdapter<T> extends RecyclerView.Adapter<ItemViewHolder<T>>
{
    /*---------- Runtime Attributes ----------*/

    /** 布局 */
    public int layoutRes = 0;

    /** 数据 */
    public List<T> items = null;

    /** 选择位置 */
    public int selectedIndex = -1;

    /**
     * Must be set before holders are created. onCreateViewHolder() decides once, per holder, whether a click
     * listener is installed.
     */
    public ItemViewHolder.ItemCallback<T> itemCallback;

    public ItemAdapter()
    {

    }

    public ItemAdapter(int layoutRes, List<T> items)
    {
        this.layoutRes = layoutRes;
        this.items = items;
    }

    @Override
    public int getItemCount()
    {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are the positions themselves, so they change when items move.
        return position;
    }

    @Override
    public void onViewAttachedToWindow(ItemViewHolder<T> holder)
    {
        holder.updateSelection(selectedIndex);
    }

    @Override
    public void onViewDetachedFromWindow(ItemViewHolder<T> holder)
    {
        holder.onDetach();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder<T> holder, int position)
    {
        T model = null;

        // Out-of-range positions bind a null model.
        if (items != null && position >= 0 && position < items.size()) model = items.get(position);

        // 重置视图
        holder.onReset();
        holder.itemView.setTag(position);

        // 设置数据
        if (holder.itemView instanceof ModelBindable)
            ((ModelBindable<T>)holder.itemView).setModel(model);

        // A negative selectedIndex, such as the default -1, makes this do nothing, so rows are
        // neither selected nor unselected.
        holder.updateSelection(selectedIndex);
    }

    @Override
    public ItemViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // 创建视图
        ItemViewHolder<T> viewHolder = ItemViewHolder.create(parent, layoutRes);

        // The holder's own listener forwards clicks using this callback.
        viewHolder.adapter = itemCallback;

        // 设置点击事件
        viewHolder.itemView.setOnClickListener(itemCallback != null ? viewHolder.clickListener : null);

        return viewHolder;
    }
}
