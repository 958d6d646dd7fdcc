// Stand-in for PickerView's com.bigkoo.pickerview.view.OptionsPickerView: one wheel over a list of choices.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = new WheelView(context);
        style(wheel);
        addDefaultContent(wheel);
    }

    /**
     * Takes one list only, unlike the library, which also has two- and three-level overloads.
     */
    public void setPicker(List<T> options1Items) {
        List<String> items = new ArrayList<>();
        for (T item : options1Items) {
            items.add(String.valueOf(item));
        }
        wheel.setItems(items);
        wheel.setCurrentItem(0);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, clickView);
        }
    }
}
