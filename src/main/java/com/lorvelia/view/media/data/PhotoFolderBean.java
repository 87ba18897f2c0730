/*
 * Represents one album: a display name, its files and a selection flag. The file list is created
 * on the first addFiles call, so getFiles returns null for an album that never received a file,
 * while getNumber returns 0.
 */
package com.lorvelia.view.media.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册集
 *
 */
public class PhotoFolderBean {
	private String folderName;
	private List<TPicFile> files;
	private boolean isSelected;

	public String getFolderName() {
		return folderName;
	}

	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}

	public int getNumber() {
		return files == null ? 0 : files.size();
	}

	public List<TPicFile> getFiles() {
		return files;
	}

	public void addFiles(TPicFile file) {
		if (this.files == null) {
			files = new ArrayList<TPicFile>();
		}
		files.add(file);
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}
}
