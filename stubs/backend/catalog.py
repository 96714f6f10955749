"""The stand-in backend's catalogue (see server.py): the products, categories, groups and producers
of data/catalog.json, their current prices (with the hot shot of the hour) and the product JSON
shapes the app's models read (ProductHeader, Product, Price, PriceInfo, Photo, ProductSummary).
The account half (baskets, orders, lists) builds on product(), price() and these shapes."""
import time

import core

CATALOG = core.DATA['catalog']
PRODUCTS = {p['id']: p for p in CATALOG['products']}
CATEGORIES = {c['id']: c for c in CATALOG['categories']}
GROUPS = {g['id']: g for g in CATALOG['groups']}
PRODUCERS = {p['id']: p for p in CATALOG['producers']}
FEATURES = {f['id']: f for f in CATALOG['features']}
VALUES = {v['id']: (f, v) for f in CATALOG['features'] for v in f['values']}

TAX_RATE = 0.23          # VAT in every gross price of the data
HOT_SHOT_HOURS = 12      # a hot shot lasts from 10:00 to 22:00 and from 22:00 to 10:00 (UTC)
HOT_SHOT_DISCOUNT = 0.15
HOT_SHOT_LIMIT = 20      # pieces on offer per hot shot


def product(pid):
    """The raw product record of data/catalog.json, or None."""
    return PRODUCTS.get(str(pid)) if pid is not None else None


# ---- the hot shot: one product at a time, picked by the clock --------------------------------

def hot_shot_window(ts=None):
    """(number, start, end) of the hot-shot period that holds ts."""
    ts = core.now() if ts is None else ts
    span = HOT_SHOT_HOURS * 3600
    n = int((ts - 10 * 3600) // span)
    start = n * span + 10 * 3600
    return n, start, start + span


def hot_shot_product(ts=None):
    """The product of the hot shot at ts: the products in stock take turns, one per period."""
    n, _, _ = hot_shot_window(ts)
    candidates = sorted((p for p in CATALOG['products'] if p['stock'] > 0), key=lambda p: p['id'])
    return candidates[n % len(candidates)] if candidates else None


def hot_shot_price(p):
    return round(p['price'] * (1 - HOT_SHOT_DISCOUNT), 0) - 0.01 if p['price'] >= 10 else p['price']


def is_hot_shot(p):
    hs = hot_shot_product()
    return hs is not None and hs['id'] == p['id']


# ---- prices -------------------------------------------------------------------------------------

def price(p):
    """The current gross unit price of a product (record or id): the hot-shot price while it is
    the hot shot, else its price."""
    if not isinstance(p, dict):
        p = product(p)
    if p is None:
        return None
    return hot_shot_price(p) if is_hot_shot(p) else p['price']


def old_price(p):
    """The crossed-out price, if any: the data's old price, or the regular price in a hot shot."""
    if is_hot_shot(p):
        return p['oldPrice'] or p['price']
    return p.get('oldPrice')


def money(gross):
    """The Price shape for a gross amount: {"GrossValue", "NetValue", "TaxValue"}."""
    gross = round(gross, 2)
    net = round(gross / (1 + TAX_RATE), 2)
    return {'GrossValue': gross, 'NetValue': net, 'TaxValue': round(gross - net, 2)}


def price_info(p):
    return {'Price': price(p), 'OldPrice': old_price(p), 'IsPriceVisible': True,
            'MinPrice': min_price(p)}


def min_price(p):
    """The lowest price of the last 30 days (the omnibus price): the lower of the current and the
    regular price."""
    return min(price(p), p['price'])


# ---- photos -------------------------------------------------------------------------------------

def photo_template(kind, key, n):
    """A URL template of one of the generated images (see api_images.py); {SIZE} is filled by the
    app (its photo URL util fills only {SIZE} in these templates)."""
    return '%s/images.store.example/%s/%s/%d/{SIZE}.png' % (core.ORIGIN, kind, key, n)


def photo(p, n=0, kind='products'):
    """The Photo shape of a product's n-th photo."""
    template = photo_template(kind, p['id'], n)
    fill = lambda size: template.replace('{SIZE}', size).replace('{PARAMS}', '')
    return {'Url': fill('large'), 'ThumbnailUrl': fill('small'), 'UrlTemplate': template}


def photos(p):
    return [photo(p, i) for i in range(len(p['colors']))]


# ---- headers ------------------------------------------------------------------------------------

def producer_header(p):
    prod = PRODUCERS[p['producer']]
    return {'Id': prod['id'], 'Name': prod['name']}


def group_header(gid):
    g = GROUPS[gid]
    return {'Id': g['id'], 'Name': g['name']}


def category_header(cid):
    c = CATEGORIES[cid]
    return {'Id': c['id'], 'NameSingular': c['singular'], 'NamePlural': c['plural'],
            'Photo': photo({'id': c['id']}, 0, 'categories'),
            'ParentCategory': category_header(c['parent']) if c['parent'] else None,
            'ParentGroup': group_header(c['group'])}


def available(p):
    return p['stock'] > 0


def availability_status(p):
    return 'Available' if available(p) else 'Unavailable'


def rating(p):
    reviews = p['reviews']
    return round(sum(r['rating'] for r in reviews) / len(reviews), 1) if reviews else 0.0


def product_header(p):
    """The ProductHeader shape (basket items, observed products)."""
    return {'Id': p['id'], 'Name': p['name'], 'PriceInfo': price_info(p),
            'Producer': producer_header(p), 'Category': category_header(p['category']),
            'MainPhoto': photo(p), 'IsEsd': p.get('esd', False), 'IsGiftCard': False}


def product_summary(p):
    """The ProductSummary shape (order lists)."""
    return {'Id': p['id'], 'Name': p['name'], 'MainPhoto': photo(p), 'Producer': producer_header(p)}


def promotion_info(p):
    """ProductPromotionInfo while the product is the hot shot, or for a product with a promotion
    code (the price with the code: the basket's percentage of that code; it runs to the end of
    the week), else None."""
    if p.get('promotionCode') and not is_hot_shot(p):
        code = next(c for c in core.DATA['checkout']['promoCodes'] if c['Value'] == p['promotionCode'])
        today = core.now() - core.now() % 86400
        return {'Code': code['Value'], 'DiscountedPrice': round(price(p) * (100 - code['percent']) / 100, 2),
                'PromotionEndDate': core.iso(today + (7 - time.gmtime(today).tm_wday) * 86400),
                'CustomerLimit': None, 'PromotionStartDate': p['added']}
    if not is_hot_shot(p):
        return None
    _, start, end = hot_shot_window()
    return {'Code': None, 'DiscountedPrice': price(p), 'PromotionEndDate': core.iso(end),
            'CustomerLimit': 1, 'PromotionStartDate': core.iso(start)}


def badges(p):
    out = []
    for b in CATALOG['badges']:
        if b['id'] in p['badges']:
            out.append({'Id': b['id'], 'PromoLabel': b['label'], 'PromoIcon': None, 'PromoVariant': b['variant']})
    return out


def badge_parameters(b, p):
    """A badge of a product as the Badges content zone's banner parameters (the promotions sheet)."""
    out = {'id': str(b['id']), 'promoLabel': b['label'], 'promoVariant': b['variant'], 'subtitle': b.get('subtitle'),
           'promoSteps': '|'.join(b['steps']) if b.get('steps') else None, 'promoCode': b.get('code'),
           'promoCodeStep': str(b['codeStep']) if b.get('codeStep') else None, 'productId': p['id']}
    return {k: v for k, v in out.items() if v is not None}


def gain(p):
    old = old_price(p)
    return round(old - price(p), 2) if old else None


def installment_minimum(p):
    return round(price(p) / 20, 2) if price(p) >= 300 else None


def product_item(p):
    """The Product shape of listings (search results, related products, comparisons)."""
    return {'CommentsRatingFivePoints': rating(p), 'CommentsCount': len(p['reviews']),
            'FeatureSummary': p['summary'], 'AvailabilityStatus': availability_status(p),
            'FreeShipment': p['freeShipment'], 'Id': p['id'], 'Name': p['name'],
            'PriceInfo': price_info(p), 'Producer': producer_header(p),
            'Category': category_header(p['category']), 'MainPhoto': photo(p), 'IsEsd': p.get('esd', False),
            'Marks': p['marks'], 'AlternativeProducts': None, 'PromotionInfo': promotion_info(p),
            'PromotionGainValue': gain(p), 'IsGiftCard': False,
            'InstallmentMinimum': installment_minimum(p), 'Badges': badges(p),
            'AlternativeProductItems': None}


# ---- stores, stock and delivery -------------------------------------------------------------

PLACES = core.DATA['places']
DEPARTMENTS = {d['id']: d for d in PLACES['departments']}
SHIPPING = CATALOG['shipping']
DAY = 86400
WEEKDAYS = ['Mon', 'Tue', 'Wed', 'Thu', 'Fri', 'Sat', 'Sun']


def department(did):
    return DEPARTMENTS.get(str(did)) if did is not None else None


def open_hours(d):
    """A store's opening hours as the lines the app shows, e.g. "Mon-Fri 09:00-21:00"."""
    lines = []
    for h in d['hours']:
        days = h['days']
        name = WEEKDAYS[days[0] - 1] if len(days) == 1 else '%s-%s' % (WEEKDAYS[days[0] - 1], WEEKDAYS[days[-1] - 1])
        lines.append('%s %s-%s' % (name, h['open'], h['close']))
    closed = [WEEKDAYS[i - 1] for i in range(1, 8) if not any(i in h['days'] for h in d['hours'])]
    if closed:
        lines.append('%s closed' % ', '.join(closed))
    return lines


def department_json(d):
    """The Department shape."""
    return {'Address': {'Lines': d['lines'], 'Country': 'PL', 'City': d['city'], 'PostCode': d['postCode']},
            'OpenHours': open_hours(d), 'GeoLocation': {'Latitude': d['lat'], 'Longitude': d['lon']},
            'Photos': [photo({'id': d['id']}, 0, 'departments')], 'Email': d['email'],
            'PhoneNumber': d['phone'], 'Id': d['id'], 'Name': d['name']}


def department_stock(p, d):
    """Pieces of a product on a store's shelf: a share of its stock, spread over the stores."""
    if p['stock'] <= 0:
        return 0
    return (int(p['id']) * 7 + int(d['id']) * 3) % 4


def working_day(ts, days):
    """The start of the day that is `days` working days (Mon-Fri) after ts."""
    day = ts - ts % DAY
    while days > 0 or time.gmtime(day).tm_wday >= 5:
        day += DAY
        if time.gmtime(day).tm_wday < 5:
            days -= 1
    return day


def cutoff(ts=None):
    """Today's dispatch cut-off: an order before it leaves the warehouse today."""
    ts = core.now() if ts is None else ts
    return ts - ts % DAY + CATALOG['cutoffHourUtc'] * 3600


def delivery_date(p, method='Courier', ts=None, dept=None):
    """When a product ordered now arrives: next working day before the cut-off, the day after
    later; in a store at once when it is on the shelf, else in three working days; unavailable
    products in two weeks."""
    ts = core.now() if ts is None else ts
    if method == 'Department' and dept is not None and department_stock(p, dept) > 0:
        return ts + 2 * 3600
    if p['stock'] <= 0:
        return working_day(ts, 10) + 12 * 3600
    days = 1 if ts < cutoff(ts) else 2
    if method == 'Department':
        days = 3
    elif method in ('PolishPostDeliveryPoint', 'NeonetPickupPoint'):
        days += 1
    return working_day(ts, days) + 12 * 3600


def shipping_cost(p, method):
    if method == 'Department':
        return 0.0
    if p['freeShipment'] or price(p) >= CATALOG['freeShippingFrom']:
        return 0.0
    return SHIPPING[method]


# ---- requests -------------------------------------------------------------------------------

def current_user(req):
    """The logged-in user of a request (the account half's accounts.user_for), or None."""
    try:
        import accounts
    except ImportError:
        return None
    return accounts.user_for(req)


def paged(items, page_size, current_page, default_size=10):
    """(the items of one page, TotalCount, TotalPages, Page) for 1-based paging."""
    size = int(page_size) if page_size not in (None, '') else default_size
    page = int(current_page) if current_page not in (None, '') else 1
    size, page = max(1, size), max(1, page)
    total = len(items)
    pages = (total + size - 1) // size
    return items[(page - 1) * size: page * size], total, pages, page
