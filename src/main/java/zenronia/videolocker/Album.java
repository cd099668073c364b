/*
 * Serializable holder pairing a bucket id and name with an integer counter.
 */
package zenronia.videolocker;

import java.io.Serializable;

public class Album implements Serializable {
	private static final long serialVersionUID = -3891074272976155946L;
	public long bucketid;
	public String bucketname;
	public int counter;
}
