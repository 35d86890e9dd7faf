package cn.lanlenix.en.view.wheel;

/** Told when the wheel's current item changes (by a scroll or by setCurrentItem). */
public interface WheelChangeListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
