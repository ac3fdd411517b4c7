package kr.co.belteza.SmartTopoRTK.SettingValue;

/**
 * One NTRIP caster account: address, user id, password, port, mount point and data format, all
 * kept as text the way the settings files store them. An empty address means "not configured".
 */
public class Ntrip {
	private String Address = "";
	private String Id = "";
	private String Password = "";
	/**
	 * The port is kept as text like the other fields; nothing here checks that it is a number.
	 */
	private String Port = "";
	private String Mountpoint = "";
	private String Format = "";

	public Ntrip() {
	}

	/**
	 * Arguments are stored as given; a null is not replaced by an empty string, so getters can
	 * return null after this constructor.
	 */
	public Ntrip(String address, String id, String password, String port, String mountpoint, String format) {
		Address = address;
		Id = id;
		Password = password;
		Port = port;
		Mountpoint = mountpoint;
		Format = format;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getPassword() {
		return Password;
	}

	public void setPassword(String password) {
		Password = password;
	}

	public String getPort() {
		return Port;
	}

	public void setPort(String port) {
		Port = port;
	}

	public String getMountpoint() {
		return Mountpoint;
	}

	public void setMountpoint(String mountpoint) {
		Mountpoint = mountpoint;
	}

	public String getFormat() {
		return Format;
	}

	public void setFormat(String format) {
		Format = format;
	}
}
