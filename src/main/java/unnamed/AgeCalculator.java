package unnamed;

import java.time.LocalDate;
import java.time.Period;

/** A birthday (yyyy-MM-dd) as the age the mine tab shows, "30岁". */
public class AgeCalculator {

    /**
     * Counts whole years only, so the day before a birthday still gives the previous age. Text
     * that is not yyyy-MM-dd throws DateTimeParseException.
     */
    public static String getAge(String birthday) {
        return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears() + "岁";
    }
}
