/*
 * Builds up to three option wheels inside a container view and keeps their selections linked, so
 * that picking an entry in one column reloads the data of the columns after it. createWheel
 * inflates and styles each wheel from PickerOptions and appends it both to the wheels list and to
 * the container, so a wheel's list position is its column number. selectedIndexes is the shared
 * record of every column's position: each wheel listener writes into it and then hands it to the
 * change and select listeners. The nested lists are addressed through those positions, with
 * second-column data taken from secondItems at the first index and third-column data from
 * thirdItems at the first and second index. The data setters need a non-null config, because they
 * read config and container.
 */
package com.obtenor.tmui.common.pickerview.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obtenor.tmui.common.R;
import com.obtenor.tmui.common.pickerview.adapter.ListWheelAdapter;
import com.obtenor.tmui.common.pickerview.config.PickerOptions;
import com.obtenor.tmui.common.pickerview.listener.OnLinkageChangeListener;
import com.obtenor.tmui.common.pickerview.listener.OnOptionsSelectListener;
import com.obtenor.tmui.common.pickerview.wheelview.listener.OnWheelSelectListener;
import com.obtenor.tmui.common.pickerview.wheelview.view.TMUISmoothWheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WheelLinkage<T> {

    private OnWheelSelectListener firstListener;
    private OnWheelSelectListener secondListener;
    /**
     * One entry per column. getSelectedIndexes and both listeners receive this same array, not a
     * copy, so its contents change as the wheels move.
     */
    public int[] selectedIndexes;
    private PickerOptions config;
    private ViewGroup container;
    /**
     * Kept in creation order. The index of a wheel in this list is the column number used by
     * selectInitialItem and by the linking listeners.
     */
    private List<TMUISmoothWheelView> wheels = new ArrayList<>();
    private List<T> firstItems;
    private List<List<T>> secondItems;
    private List<List<List<T>>> thirdItems;
    private OnLinkageChangeListener changeListener;
    private OnOptionsSelectListener selectListener;

    public WheelLinkage(ViewGroup container, PickerOptions config) {
        this.config = config;
        // With a null config, container and selectedIndexes stay null, so none of the
        // wheel-building methods can be used afterwards.
        if (this.config == null) return;
        this.container = container;

        // Copies the configured start positions and pads them with zeros up to optionCount. For
        // example, selectedOptions {2} with optionCount 3 gives {2, 0, 0}. The array is never
        // shorter than selectedOptions.
        selectedIndexes = Arrays.copyOf(config.selectedOptions, Math.max(config.selectedOptions.length, config.optionCount));
    }

    private TMUISmoothWheelView createWheel(int index) {
        TMUISmoothWheelView wheelView = (TMUISmoothWheelView) LayoutInflater.from(container.getContext())
                .inflate(R.layout.tmui_pickerview_wheelview_item, container, false);
        // Columns past the end of itemWeights fall back to weight 1. For example, weights {2} give
        // the first column weight 2 and every later column weight 1.
        float weight = index < config.itemWeights.length ? config.itemWeights[index] : 1f;

        // нулевой вес заменяется на 1
        weight = weight == 0 ? 1f : weight;

        // A width of 0 combined with a weight makes a LinearLayout container split its width among
        // the wheels in proportion to their weights.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight);
        wheelView.setLayoutParams(params);

        // Default listener: it records the position and notifies both listeners with this column's
        // index. setItems replaces it on the columns that drive other columns.
        wheelView.setOnItemSelectedListener(new OnWheelSelectListener() {
            @Override
            public void onItemSelected(int position) {
                updateSelection(index, position);
                if (changeListener != null) {
                    changeListener.onLinkageChanged(selectedIndexes);
                }
                if (selectListener != null) {
                    selectListener.onOptionsSelected(index, selectedIndexes);
                }
            }
        });
        wheelView.setIsOptions(true);
        wheelView.setTextSize(config.textSize);
        wheelView.setItemHeight(config.itemHeight);
        wheelView.setCyclic(config.cyclic);
        wheelView.setTypeface(config.typeface);
        wheelView.setDividerColor(config.dividerColor);
        wheelView.setDividerType(config.dividerType);
        wheelView.setTextColorCenter(config.textColorCenter);
        wheelView.setTextColorOut(config.textColorOut);
        wheelView.setTextColorOut(config.textColorOut);
        wheelView.setCenterLabel(config.centerLabel);
        wheelView.setAlphaGradient(config.alphaGradient);
        wheelView.setItemsVisibleCount(config.itemsVisibleCount);
        // The wheel must be in the list before selectInitialItem runs, because that method finds
        // the column through indexOf.
        wheels.add(wheelView);
        container.addView(wheelView);
        return wheelView;
    }

    private void updateSelection(int index, int position) {
        // Grows the array when a column beyond its length is written. For example, length 2 and
        // column 2 give length 3; earlier entries are kept and the new slot receives the position.
        if (index >= selectedIndexes.length) {
            selectedIndexes = Arrays.copyOf(selectedIndexes, index + 1);
        }
        selectedIndexes[index] = position;
    }

    /**
     * Creates only the columns that have non-empty data and do not exist yet. A later call
     * therefore only replaces the stored lists, which the listeners read on the next change.
     */
    public void setItems(List<T> firstItems, List<List<T>> secondItems, List<List<List<T>>> thridItems) {
        this.firstItems = firstItems;
        this.secondItems = secondItems;
        this.thirdItems = thridItems;
        if (firstItems != null && firstItems.size() > 0 && wheels.size() == 0) {
            TMUISmoothWheelView wheelView = createWheel(0);
            bindFirstListener(wheelView);
            selectInitialItem(wheelView);
            wheelView.setAdapter(new ListWheelAdapter<>(this.firstItems));
        }

        if (secondItems != null && secondItems.size() > 0 && wheels.size() <= 1) {
            TMUISmoothWheelView wheelView = createWheel(1);
            bindSecondListener(wheelView);
            selectInitialItem(wheelView);
            // The second column first shows the sublist picked by the first configured option, so
            // selectedOptions needs at least one entry here.
            wheelView.setAdapter(new ListWheelAdapter<>(this.secondItems.get(config.selectedOptions[0])));
        }

        if (thridItems != null && thridItems.size() > 0 && wheels.size() <= 2) {
            TMUISmoothWheelView wheelView = createWheel(2);
            selectInitialItem(wheelView);

            // The third column starts with the row picked by the first two configured options, so
            // selectedOptions needs two entries here.
            wheelView.setAdapter(new ListWheelAdapter(thridItems.get(config.selectedOptions[0]).get(config.selectedOptions[1])));
            // The third column drives no other column, so its listener only records the position
            // and notifies with column 2.
            wheelView.setOnItemSelectedListener(new OnWheelSelectListener() {
                @Override
                public void onItemSelected(int index) {
                    updateSelection(2, index);
                    if (changeListener != null) {
                        changeListener.onLinkageChanged(selectedIndexes);
                    }
                    if (selectListener != null) {
                        selectListener.onOptionsSelected(2, selectedIndexes);
                    }
                }
            });
        }
    }

    private void selectInitialItem(TMUISmoothWheelView wheelView) {
        // Every column starts at its own entry of selectedOptions, or at 0 when there is no entry
        // for it.
        int column = wheels.indexOf(wheelView);
        // For example, selectedOptions {3, 1} starts column 0 at 3, column 1 at 1 and column 2 at
        // 0.
        int selectedItem = column >= 0 && column < config.selectedOptions.length ? config.selectedOptions[column] : 0;
        wheelView.setCurrentItem(selectedItem);
    }

    // связываем вторую колонку с третьей
    private void bindSecondListener(TMUISmoothWheelView wheelView) {
        secondListener = new OnWheelSelectListener() {
            @Override
            public void onItemSelected(int position) {
                updateSelection(1, position);
                //当第二个选项卡改变时,刷新第三个选项卡
                if (thirdItems != null) {
                    int index = selectedIndexes[0];
                    //处理当前执行滑动时，下标越界
                    int firstIndex = index >= thirdItems.size() - 1 ? thirdItems.size() - 1 : index;
                    int secondIndex = position >= secondItems.get(firstIndex).size() - 1 ? secondItems.get(firstIndex).size() - 1 : position;
                    // When a third wheel exists, this branch refreshes that wheel and calls no
                    // listener itself.
                    if (thirdItems.size() > 0 && wheels.size() > 2) {
                        int thirdItem = 0;
                        TMUISmoothWheelView thirdWheel = wheels.get(2);
                        // With resetOnLinkage the third column returns to 0. Otherwise it keeps
                        // its position, clamped to the new list's last index, so position 5 in a
                        // list of 3 becomes 2.
                        if (!config.resetOnLinkage) {
                            thirdItem = thirdWheel.getCurrentItem();
                            if (thirdItem >= thirdItems.get(firstIndex).get(secondIndex).size() - 1) {
                                thirdItem = thirdItems.get(firstIndex).get(secondIndex).size() - 1;
                            }
                        }

                        thirdWheel.setAdapter(new ListWheelAdapter(thirdItems.get(selectedIndexes[0]).get(secondIndex)));
                        thirdWheel.setCurrentItem(thirdItem);
                    } else {
                        if (changeListener != null) {
                            changeListener.onLinkageChanged(selectedIndexes);
                        }
                        if (selectListener != null) {
                            selectListener.onOptionsSelected(1, selectedIndexes);
                        }
                    }

                } else {
                    if (changeListener != null) {
                        changeListener.onLinkageChanged(selectedIndexes);
                    }
                    if (selectListener != null) {
                        selectListener.onOptionsSelected(1, selectedIndexes);
                    }
                }
            }
        };
        wheelView.setOnItemSelectedListener(secondListener);
    }

    // связываем первую колонку со второй
    private void bindFirstListener(TMUISmoothWheelView wheelView) {
        firstListener = new OnWheelSelectListener() {
            @Override
            public void onItemSelected(int position) {
                updateSelection(0, position);

                //联动情况下
                if (config.linkage) {
                    if (secondItems != null && secondItems.size() > 0 && wheels.size() > 1) {
                        TMUISmoothWheelView secondWheelView = wheels.get(1);
                        int currentItem = 0;
                        if (!config.resetOnLinkage) {
                            currentItem = secondWheelView.getCurrentItem();
                            // Keeps the second column's old position unless it passes the end of
                            // the new sublist. For example, position 4 with a sublist of 2 becomes
                            // 1.
                            if (currentItem >= secondItems.get(position).size() - 1) {
                                currentItem = secondItems.get(position).size() - 1;
                            }
                        }
                        secondWheelView.setAdapter(new ListWheelAdapter(secondItems.get(position)));
                        secondWheelView.setCurrentItem(currentItem);
                        // The new second position is recorded before the third column is
                        // refreshed, because secondListener reads selectedIndexes.
                        updateSelection(1, currentItem);
                        //当第一个选项卡改变时,刷新第三个选项卡
                        if (thirdItems != null && thirdItems.size() > 0 && wheels.size() > 2) {
                            // Reusing the second column's listener reloads the third column from
                            // the new pair of positions. On this path nobody is notified with
                            // column 0.
                            secondListener.onItemSelected(currentItem);
                        } else {
                            if (changeListener != null) {
                                changeListener.onLinkageChanged(selectedIndexes);
                            }
                            if (selectListener != null) {
                                selectListener.onOptionsSelected(0, selectedIndexes);
                            }
                        }
                    } else {
                        if (changeListener != null) {
                            changeListener.onLinkageChanged(selectedIndexes);
                        }
                        if (selectListener != null) {
                            selectListener.onOptionsSelected(0, selectedIndexes);
                        }
                    }
                } else {
                    if (changeListener != null) {
                        changeListener.onLinkageChanged(selectedIndexes);
                    }
                    if (selectListener != null) {
                        selectListener.onOptionsSelected(0, selectedIndexes);
                    }
                }
            }
        };
        wheelView.setOnItemSelectedListener(firstListener);
    }

    /**
     * 设置一级的选项（单选）
     */
    public void setFirstItems(List<T> list, boolean cyclic) {
        // A wheel is created even for a null or empty list. The list is then shown on
        // wheels.get(0), the first wheel created.
        createWheel(0);
        if (list != null && list.size() > 0) {
            TMUISmoothWheelView firstWheelView = wheels.get(0);
            selectInitialItem(firstWheelView);

            // The cyclic argument overrides the config.cyclic value that createWheel applied.
            firstWheelView.setAdapterAndCyclic(new ListWheelAdapter(list), cyclic);
            firstWheelView.setIsOptions(true);
        }
    }

    /**
     * 设置所有colums（单选）
     */
    public void setAllItems(List<T>... list) {
        // Makes one unlinked column per list, numbered by argument position. Each column keeps the
        // default listener from createWheel.
        for (int i = 0; i < list.length; i++) {
            TMUISmoothWheelView wheelView = createWheel(i);
            selectInitialItem(wheelView);
            wheelView.setAdapter(new ListWheelAdapter(list[i]));
        }
    }

    /**
     * 设置指定colums（单选）
     */
    public void setWheelItems(int index, List<T> list) {
        // An index with no wheel is ignored. Otherwise the column is reset to its configured start
        // before the new list is shown.
        if (index >= 0 && index < wheels.size()) {
            TMUISmoothWheelView wheelView = wheels.get(index);
            selectInitialItem(wheelView);
            wheelView.setAdapter(new ListWheelAdapter(list));
        }
    }

    public int[] getSelectedIndexes() {
        return selectedIndexes;
    }

    /**
     * Entries beyond the wheel count are ignored. Without linkage each wheel jumps to its own
     * entry. This method does not write selectedIndexes itself.
     */
    public void setSelectedIndexes(int[] indexes) {
        for (int i = 0; i < wheels.size(); i++) {
            TMUISmoothWheelView wheelView = wheels.get(i);
            if (wheelView == null || i >= indexes.length) continue;

            if (config.linkage) {
                applyLinkedIndexes(indexes);
            } else {
                wheelView.setCurrentItem(indexes[i]);
            }
        }
    }

    /**
     * Reloads the second and third columns from the given indexes before positioning them, so each
     * sublist matches its parent. For example, {1, 2, 0} shows secondItems[1] at position 2 and
     * thirdItems[1][2] at position 0. Each deeper column needs its index, its data and its wheel.
     */
    private void applyLinkedIndexes(int[] indexes) {
        if (indexes.length <= 0) return;
        if (firstItems == null || firstItems.size() <= 0 || wheels.size() <= 0) return;

        wheels.get(0).setCurrentItem(indexes[0]);

        if (indexes.length > 1
                && secondItems != null && secondItems.size() > 0
                && wheels.size() > 1) {
            TMUISmoothWheelView secondWheelView = wheels.get(1);
            secondWheelView.setAdapter(new ListWheelAdapter<>(secondItems.get(indexes[0])));
            secondWheelView.setCurrentItem(indexes[1]);

            if (indexes.length > 2
                    && thirdItems != null && thirdItems.size() > 0
                    && wheels.size() > 2) {
                TMUISmoothWheelView wheelView = wheels.get(2);
                wheelView.setAdapter(new ListWheelAdapter<>(thirdItems.get(indexes[0]).get(indexes[1])));
                wheelView.setCurrentItem(indexes[2]);
            }
        }
    }

    /**
     * Optional: every notification checks this field for null first.
     */
    public void setChangeListener(OnLinkageChangeListener onLinkageChangeListener) {
        this.changeListener = onLinkageChangeListener;
    }

    public void setSelectListener(OnOptionsSelectListener onOptionsSelectListener) {
        this.selectListener = onOptionsSelectListener;
    }
}
