/*
 * Shows video comments one at a time by flipping between child views. setData stores the list and
 * sets visibility, and each showNext call writes the next comment's nickname and content into the
 * child that has just become visible.
 */
package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.raltedex.module_small_video.model.SMVideoCommentModel;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentFlipperView extends ViewFlipper {
    /**
     * Counts flips. setData does not reset it, so a new list continues from the old count, and the
     * modulo below keeps it in range.
     */
    private int index = 0;
    private List<SMVideoCommentModel> comments = new ArrayList<SMVideoCommentModel>();

    public CommentFlipperView(Context context) {
        super(context);
    }

    public CommentFlipperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<SMVideoCommentModel> comments) {
        this.comments = comments;
        if (FCollectionUtil.isEmpty(comments)) {
            FViewUtil.setVisibleOrInvisible(this,false);
            startFlipping();
        } else {
            FViewUtil.setVisibleOrInvisible(this,true);
            if (!isFlipping()) {
                startFlipping();
            }
        }
    }

    @Override
    public void showNext() {
        // An empty or null list returns before the child changes, so a hidden, empty view stays on
        // its current child.
        if (FCollectionUtil.isEmpty(comments)) return;
        super.showNext();
        index++;
        // With 3 comments and index 4, 4 % 3 picks the second comment.
        SMVideoCommentModel tmpCommentModel = comments.get(index % comments.size());
        // Every child of this flipper must be a TextView, or this cast throws.
        TextView tmpTextView = (TextView) getChildAt(getDisplayedChild());
        tmpTextView.setText(new StringBuilder().append(tmpCommentModel.getNick_name()).append("").append
                (tmpCommentModel.getContent()));
    }
}
