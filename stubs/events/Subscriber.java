// Stand-in for Firebase's Subscriber.
package events;

public interface Subscriber {
}
