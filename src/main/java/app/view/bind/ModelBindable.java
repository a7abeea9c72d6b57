package app.view.bind;

import app.view.util.ViewLifecycle;

/**
 * 模型绑定接口
 *
 */
public interface ModelBindable<T> extends ViewLifecycle
{
    /**
     * 获取模型
     * @return 模型
     */
    T getModel();

    /**
     * 设置模型
     * @param model 模型
     */
    void setModel(T model);
}
