/*
 * Read-only profile of the signed-in user, with every field set once by the constructor. Only
 * username can be read from outside, through its getter.
 */
package cn.lorvaria.islandsurvivalbox.data;

/**
 * The signed-in user's profile as the user-info reply gives it.
 */
public class UserInfo {

	private final int uid;
	private final String username;
	private final String email;
	private final String facial;
	private final String gender;
	private final String birthday;
	private final String address;

	public UserInfo(int uid, String username, String email, String facial, String gender,
			String birthday, String address) {
		this.uid = uid;
		this.username = username;
		this.email = email;
		this.facial = facial;
		this.gender = gender;
		this.birthday = birthday;
		this.address = address;
	}

	public String getUsername() {
		return username;
	}

}
