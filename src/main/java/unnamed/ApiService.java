/*
 * A second entry point that returns the same shared VillageApi as ApiClient.getInstance().
 */
package unnamed;

public class ApiService {

    public static VillageApi getInstance() {
        return ApiClient.getInstance();
    }
}
