/*
 * ViewModel that holds a SpeedHistoryDao as its repository and adds no behaviour of its own.
 */
package app.history2;

import androidx.lifecycle.ViewModel;

import app.speed.SpeedHistoryDao;

public final class NetworkViewModel extends ViewModel {
    public final SpeedHistoryDao repository;

    public NetworkViewModel(SpeedHistoryDao SpeedHistoryDao) {
        this.repository = SpeedHistoryDao;
    }
}
