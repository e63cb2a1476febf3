package database;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavoriteStoreTest {

    private static DBFavorite favorite(String type, String stationId, String lineCode) {
        DBFavorite favorite = new DBFavorite();
        favorite.set_type(type);
        favorite.set_station_id(stationId);
        favorite.set_line_code(lineCode);
        return favorite;
    }

    @Test
    public void stopsAndLinesAreKeptApartAndRemovedByTheirOwnKey() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.AddFavorite(favorite("1", "12", ""));
        db.AddFavorite(favorite("2", "", "285"));

        assertEquals("12", db.GetFavoriteListByType(1).get(0).get_station_id());
        assertEquals("285", db.GetFavoriteListByType(2).get(0).get_line_code());

        db.DeleteFavoriteByStationId(12);
        List<DBFavorite> lines = db.GetFavoriteListByType(2);
        assertEquals(0, db.GetFavoriteListByType(1).size());
        assertEquals(1, lines.size());
        db.DeleteFavoriteLineByStationId("285");
        assertEquals(0, db.GetFavoriteListByType(2).size());
    }
}
