/*
 * Builds the chat emoji list once, in the background, from drawables named face1, face2 and so on.
 * getInstance flips loadStarted with compareAndSet, so only its first caller starts the loader
 * thread; reading INSTANCE directly does not start loading. The thread appends to the shared
 * static list while callers may already hold it from getExpressions, so readers can see a partly
 * filled list; the copy-on-write list lets them iterate during those appends. A "[delete]" entry
 * follows every twenty faces.
 */
package com.raltedex.live.module.common.expression;

import com.raltedex.live.module.common.R;
import com.raltedex.live.module.common.event.ChatExpressionModel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExpressionManager {
    public static final ExpressionManager INSTANCE = new ExpressionManager();
    private static List<ChatExpressionModel> expressions = new CopyOnWriteArrayList<>();
    private static final AtomicBoolean loadStarted = new AtomicBoolean(false);

    private ExpressionManager() {
    }

    public static ExpressionManager getInstance() {
        if (loadStarted.compareAndSet(false, true)) {
            loadExpressions();
        }
        return INSTANCE;
    }

    public List<ChatExpressionModel> getExpressions() {
        return expressions;
    }

    private static void loadExpressions() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                int deleteCount = 0;
                // The loop ends at face1000 or at the first face number with no drawable, so
                // numbering must have no gaps: face1 to face5 with no face6 yields five faces.
                for (int i = 1; i <= 1000; i++) {

                    if (expressions.size() > 0) {
                        // Subtracting deleteCount counts only face entries: at i=21 the size is
                        // 20, so a delete entry is added; at i=41 the size is 41, and 41-1=40 adds
                        // the second. The check runs before face i is looked up, so exactly twenty
                        // faces still end with a delete entry.
                        if ((expressions.size() - deleteCount) % 20 == 0) {
                            ChatExpressionModel deleteModel = new ChatExpressionModel();
                            deleteModel.setName("delete");
                            deleteModel.setKey("[delete]");
                            deleteModel.setResId(R.drawable.chat_ic_delete_express);
                            expressions.add(deleteModel);
                            deleteCount += 1;
                        }
                    }

                    int mResId = com.sd.lib.utils.context.FResUtil.getIdentifierForDrawable("face" + i);
                    if (mResId != 0) {
                        ChatExpressionModel model = new ChatExpressionModel();
                        model.setName("face" + i);
                        model.setKey("[face" + i + "]");
                        model.setResId(mResId);
                        expressions.add(model);
                    } else {
                        break;
                    }
                }
            }
        }).start();
    }
}
