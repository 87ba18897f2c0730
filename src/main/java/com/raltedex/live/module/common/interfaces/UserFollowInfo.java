/*
 * Mutable model of a user in follow features: follow flag, remark, title, nickname, level, a
 * public type code, an extra string, a FlagInfo pair of switches and a LinkInfo profile. Fields
 * are private with getters and setters, apart from type, which is read and written directly.
 * getFollowText turns a follow code into its display label without needing an instance.
 */
package com.raltedex.live.module.common.interfaces;

public class UserFollowInfo {
	private boolean followed;
	private String remark;
	private String title;
	private String nickname;
	private int level;
	/**
	 * Public with no accessors; nothing in this class reads it.
	 */
	public int type;

	private String extra;

	private FlagInfo flags;
	private LinkInfo detail;

	public LinkInfo getDetail() {
		return detail;
	}

	public void setDetail(LinkInfo detail) {
		this.detail = detail;
	}

	public boolean isFollowed() {
		return followed;
	}

	public void setFollowed(boolean followed) {
		this.followed = followed;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

    public String getRemark() {
		return remark;
    }

    public void setRemark(String remark) {
		this.remark = remark;
    }

    public FlagInfo getFlags() {
        return flags;
    }

    public void setFlags(FlagInfo flags) {
        this.flags = flags;
    }

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 0:未关注；1:已关注；2:相互关注
	 */
	public static String getFollowText(int type) {
		switch (type) {
			case 0:
				return "关注";
			case 1:
				return "已关注";
			case 2:
				return "互相关注";
			// Unknown codes fall back to the same label as code 0.
			default:
				return "关注";
		}
	}

	public static class LinkInfo {
		/**
		 * logo is stored as avatar and intro as sign; city, school and job stay null until their
		 * setters run.
		 */
		public LinkInfo(String userId, String userName, String logo, String intro) {
			this.userId = userId;
			this.userName = userName;
			this.avatar = logo;
			this.sign = intro;
		}

		private String userId;
		private String userName;

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public String getAvatar() {
			return avatar;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public String getSign() {
			return sign;
		}

		public void setSign(String sign) {
			this.sign = sign;
		}

		private String avatar;
		private String sign;

		public String getCity() {
			return city;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public String getSchool() {
			return school;
		}

		public void setSchool(String school) {
			this.school = school;
		}

		public String getJob() {
			return job;
		}

		public void setJob(String job) {
			this.job = job;
		}

		private String city;
		private String school;
		private String job;
	}

	public static class FlagInfo {
		/**
		 * Both flags start false and are public, so callers can bypass the accessors.
		 */
		public boolean enabled;
		public boolean visible;

		public FlagInfo() {

		}

		public boolean isVisible() {
			return visible;
		}

		public void setVisible(boolean visible) {
			this.visible = visible;
		}

		public boolean isEnabled() {
			return enabled;
		}

		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}
	}

	/**
	 * Declared for callers that report a follow state change; nothing in this class invokes it.
	 */
	public interface OnFollowChangedListener {
		void onChanged(boolean followed);
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
}
