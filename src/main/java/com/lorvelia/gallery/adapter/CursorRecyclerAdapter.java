/*
 * Backs a RecyclerView with a database Cursor. swapCursor installs the cursor and caches its "_id"
 * column index. getItemCount reports the cursor's row count. onBindViewHolder and getItemId move
 * the one shared cursor to the requested row before reading it, so subclasses only implement
 * bindCursor and receive the cursor already positioned. A null or closed cursor counts as empty,
 * and binding or looking up an id in that state throws IllegalStateException.
 */
package com.lorvelia.gallery.adapter;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 缓存游标的LazyLoad List
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

  private Cursor cursor;
  /**
   * Index of the "_id" column, found once per swap so getItemId need not search by name; it is -1
   * while no cursor is set.
   */
  private int idColumnIndex;

  @Override
  public void onBindViewHolder(VH holder, int position) {
    if (!isCursorValid(cursor)) {
      throw new IllegalStateException("Cannot bind view holder when cursor is in invalid state.");
    }
    // Fails loudly rather than binding data from whatever row the shared cursor last pointed at.
    if (!cursor.moveToPosition(position)) {
      throw new IllegalStateException(
              "Could not move cursor to position " + position + " when trying to bind view " + "holder");
    }
    bindCursor(holder, cursor, position);
  }

  protected abstract void bindCursor(VH holder, Cursor cursor, int position);

  @Override
  public int getItemCount() {
    if (isCursorValid(cursor)) {
      return cursor.getCount();
    } else {
      return 0;
    }
  }

  @Override
  public long getItemId(int position) {
    if (!isCursorValid(cursor)) {
      throw new IllegalStateException("Cannot lookup item id when cursor is in invalid state.");
    }
    if (!cursor.moveToPosition(position)) {
      throw new IllegalStateException(
              "Could not move cursor to position " + position + " when trying to get an item id");
    }
    return cursor.getLong(idColumnIndex);
  }

  /**
   * 交换新元的cursor
   *
   * @param newCursor cursor
   */
  public void swapCursor(Cursor newCursor) {
    if (newCursor == cursor) {
      return;
    }

    if (newCursor != null) {
      cursor = newCursor;
      // getColumnIndexOrThrow makes a cursor without an _id column fail here at swap time, not
      // later in getItemId.
      idColumnIndex = cursor.getColumnIndexOrThrow("_id");
      notifyDataSetChanged();
    } else {
      // Removal is announced before the cursor is cleared so getItemCount still returns the old
      // size; for example, 12 rows give notifyItemRangeRemoved(0, 12).
      notifyItemRangeRemoved(0, getItemCount());
      cursor = null;
      idColumnIndex = -1;
    }
  }

  /**
   *  返回目前的cursor
   *
   *  @return cursor
   */
  public Cursor getCursor() {
    return cursor;
  }

  private boolean isCursorValid(Cursor cursor) {
    return cursor != null && !cursor.isClosed();
  }
}
