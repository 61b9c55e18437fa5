/*
 * Stand-in for the Places SDK's com.google.android.libraries.places.api.model.Place (the served
 * Places 6.x has another API): a plain Parcelable value with the Field constants and getters the
 * app calls. Unset values are null, as for fields not asked for from the real service.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Place implements Parcelable {

    /**
     * The real Place.Field has many more constants, such as PHONE_NUMBER, RATING and WEBSITE_URI.
     * Only these five exist here, and the parcel carries only the matching five values.
     */
    public enum Field {
        ADDRESS,
        ADDRESS_COMPONENTS,
        ID,
        LAT_LNG,
        NAME
    }

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;
    private final AddressComponents addressComponents;

    private Place(Builder builder) {
        id = builder.id;
        name = builder.name;
        address = builder.address;
        latLng = builder.latLng;
        addressComponents = builder.addressComponents;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name);
        out.writeString(address);
        out.writeInt(latLng == null ? 0 : 1);
        if (latLng != null) {
            out.writeDouble(latLng.latitude);
            out.writeDouble(latLng.longitude);
        }
        List<AddressComponent> components =
                addressComponents == null ? null : addressComponents.asList();
        out.writeInt(components == null ? -1 : components.size());
        if (components != null) {
            for (AddressComponent component : components) {
                out.writeString(component.getName());
                out.writeString(component.getShortName());
                out.writeStringList(component.getTypes());
            }
        }
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            Builder builder = builder()
                    .setId(in.readString())
                    .setName(in.readString())
                    .setAddress(in.readString());
            if (in.readInt() != 0) {
                builder.setLatLng(new LatLng(in.readDouble(), in.readDouble()));
            }
            int count = in.readInt();
            if (count >= 0) {
                List<AddressComponent> components = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    String name = in.readString();
                    String shortName = in.readString();
                    List<String> types = new ArrayList<>();
                    in.readStringList(types);
                    components.add(AddressComponent.builder(name, types).setShortName(shortName).build());
                }
                builder.setAddressComponents(AddressComponents.newInstance(components));
            }
            return builder.build();
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

    public static final class Builder {
        private String id;
        private String name;
        private String address;
        private LatLng latLng;
        private AddressComponents addressComponents;

        private Builder() {
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setLatLng(LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        public Builder setAddressComponents(AddressComponents addressComponents) {
            this.addressComponents = addressComponents;
            return this;
        }

        public Place build() {
            return new Place(this);
        }
    }
}
