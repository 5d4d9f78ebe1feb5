/*
 * Shares mutable state through public static fields that any class can replace or change, and
 * changes last until reset; myModelSelectionList starts null while the others start as empty
 * lists.
 */
package galvavo.com.gkw.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 选型常量
 */

public class ModelSelectionConstant {
    /**
     * 选型集合
     */
    public static List<ParametersRes.DataBean.CategorySetListBean> myModelSelectionList = null;

    /**
     * 记录 型号及参数选择的id
     */
    public static List<Integer> ID_LIST = new ArrayList<>();
    public static List<String> parameterName = new ArrayList<>();

    public static List<Integer> contrastList = new ArrayList<>();

    /**
     * moreModelsIDList and moreModelsName are separate lists; nothing here keeps their sizes or
     * order matched.
     */
    public static List<Integer> moreModelsIDList = new ArrayList<>();
    public static List<BrandParameterDetalis> moreModelsName = new ArrayList<>();
}
