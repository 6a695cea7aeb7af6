/*
 * Builds and shows an AlertDialog for the service a video offers. The titles of its items become a
 * tap list, and the positive button asks the listener for the service's whole list by id and name.
 * Set both the service and the listener before calling show(), because show and its click handlers
 * use them without checks.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The service a video offers: its items (a tap opens one) and its whole list. */
public class ServiceDialog {

    public interface ServiceDialogListener {
        void onDismiss();

        void onServiceSelected(String serviceId, String serviceName);

        void onItemSelected(ServiceInfo.ServiceItem item);
    }

    public static class ServiceDialogBuilder {

        private final Context context;
        private ServiceInfo service;
        private ServiceDialogListener listener;

        public ServiceDialogBuilder(Context context) {
            this.context = context;
        }

        public ServiceDialogBuilder setService(ServiceInfo service) {
            this.service = service;
            return this;
        }

        public ServiceDialogBuilder setListener(ServiceDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public AlertDialog show() {
            // Titles are copied in list order, so the index a tap reports (which) picks the
            // matching entry in service.data; for example, tapping the second title sends
            // data.get(1) to onItemSelected.
            String[] titles = new String[service.data.size()];
            for (int i = 0; i < titles.length; i++) titles[i] = service.data.get(i).title;
            return new AlertDialog.Builder(context)
                    .setTitle(service.name)
                    .setItems(titles, (dialog, which) -> listener.onItemSelected(service.data.get(which)))
                    .setPositiveButton("查看全部", (dialog, which) -> listener.onServiceSelected(service.id, service.name))
                    .setOnDismissListener(dialog -> listener.onDismiss())
                    .show();
        }
    }
}
