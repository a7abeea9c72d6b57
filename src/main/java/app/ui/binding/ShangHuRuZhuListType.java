/*
 * A Gson type token that captures List<ModelContainer> as its generic type, so list replies can be
 * deserialized with that element type.
 */
package app.ui.binding;

import com.ralteto.app.activities.activity.my.MyShangHuRuZhuActivity;

import app.data.model.ModelContainer;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * @描述: 解析列表数据时使用的泛型类型
 **/

public class ShangHuRuZhuListType extends TypeToken<List<ModelContainer>> {
    public ShangHuRuZhuListType(MyShangHuRuZhuActivity myShangHuRuZhuActivity) {

    }
}
