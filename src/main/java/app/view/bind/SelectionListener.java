package app.view.bind;

/**
 * 设置选中状态监听器
 *
 */
public interface SelectionListener
{
    /**
     * 选择项目时
     *
     * @param index 值位置
     */
    void onSelected(int index);

    /**
     * 取消选择项目
     */
    void onUnselected();
}
