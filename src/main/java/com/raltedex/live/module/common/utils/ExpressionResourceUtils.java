/*
 * Loads the chat expression list once in a background thread. The loader scans drawables named
 * face1, face2, and so on, and stops at the first one that is missing. A delete entry is inserted
 * after every 20 faces. Callers can read getListModel at any time, and the list may still be
 * partial while loading runs.
 */
package com.raltedex.live.module.common.utils;

import com.raltedex.live.module.common.R;
import com.raltedex.live.module.common.event.ChatExpressionModel;
import com.sd.lib.utils.context.FResUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExpressionResourceUtils {

	private static List<ChatExpressionModel> listModel = new CopyOnWriteArrayList<>();
	public final static ExpressionResourceUtils instance = new ExpressionResourceUtils();
	// 表情只加载一次，避免重复添加
	private static boolean isLoaded;

	private ExpressionResourceUtils() {
	};

	public static synchronized ExpressionResourceUtils getInstance() {
		if (!isLoaded) {
			// The flag is set under the class lock before loading starts, so repeated calls never
			// start a second loader.
			isLoaded = true;
			getExpressionModels();
		}
		return instance;
	}

	public List<ChatExpressionModel> getListModel() {
		return listModel;
	}

	private static void getExpressionModels() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				int delete = 0;
				for (int i = 1; i <= 1000; i++) {
					// 每20个表情后插入一个删除按钮
					if (listModel.size() > 0) {
						// Subtracting the delete entries counts faces only. After face20 the size
						// is 20, so a delete entry is added. After face40 the size is 41 minus 1,
						// which is 40, so another is added. This check runs before the lookup, so
						// a delete entry can end the list.
						if ((listModel.size() - delete) % 20 == 0) {
							ChatExpressionModel model = new ChatExpressionModel();
							model.setName("delete");
							model.setKey("[delete]");
							model.setResId(R.drawable.chat_ic_delete_express);
							listModel.add(model);
							delete++;
						}
					}
					// A zero id means face<i> does not exist, which ends the scan early.
					int resId = FResUtil.getIdentifierForDrawable("face"+i);
					if (resId == 0)
						break;
					ChatExpressionModel model = new ChatExpressionModel();
					model.setName("face"+i);
					model.setKey("[face"+i+"]");
					model.setResId(resId);
					listModel.add(model);
				}
			}

		}).start();
	}

}
