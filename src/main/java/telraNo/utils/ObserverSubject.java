package telraNo.utils;

public interface ObserverSubject {
    //Methods to register and unregister observers
    public void register(DbObserver obj);
    public void unregister(DbObserver obj);

    //method to notify observers of change
    public void notifyObservers();

}
