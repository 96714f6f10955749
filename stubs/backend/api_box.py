"""Stand-in for the shop API's "box" game (Box, BoxItems) and for the web rotator page that draws
a box's prize. A box can be opened once a day when its requirements are met; a drawn item is a
discount on one product for 24 hours. Anonymous players are known by the rolled-item ids the app
sends back (x-box-item-resource-id); Assign hands them over to the logged-in customer. Everything
comes from the boxes of data/site.json, the catalogue, the clock and the draws kept in the state."""
import html
import json
import random
import uuid

import catalog
import core
from api_products import user_key
from core import Answer, error, ok, route

SITE = core.DATA['site']
BOXES = {b['id']: b for b in SITE['boxes']}
ITEMS = {i['id']: (b, i) for b in SITE['boxes'] for i in b['items']}
S = core.STATE.setdefault('boxes', {'rolled': []})
RARITY_ORDER = ['Standard', 'Unique', 'Legendary']
TTL = catalog.DAY


def header_ids(req):
    return [x.strip() for x in (req.headers.get('x-box-item-resource-id') or '').split(',') if x.strip()]


def me(req):
    return user_key(req) if catalog.current_user(req) else None


def mine(req, active=True):
    """The rolled items of the asker: the logged-in customer's, and the ones named in the header
    that nobody has claimed yet."""
    who, ids = me(req), set(header_ids(req))
    now = core.now()
    return [r for r in S['rolled'] if (r['owner'] is not None and r['owner'] == who or r['id'] in ids and r['owner'] in (None, who))
            and (not active or r['expires'] > now)]


def today():
    now = core.now()
    return now - now % catalog.DAY


# the account consent each box requirement asks for (the account half keeps them in 'consents')
CONSENT_OF = {'newsletter': 'email_contact', 'offer_adapted': 'offer_adaptin'}


def matched(req, requirement):
    user = catalog.current_user(req)
    if requirement == 'login':
        return user is not None
    return bool(user and (user.get('consents') or {}).get(CONSENT_OF.get(requirement)))


def rarity(name):
    return {'Id': name, 'Name': SITE['boxRarities'][name]}


def gain(percent):
    return {'GainValue': str(percent), 'GainType': 'Percentage'}


def box_price(p, percent):
    return round(p['price'] * (1 - percent / 100.0), 2)


def sale_status(req, r):
    p = catalog.product(r['product'])
    if r.get('bought'):
        return 'Bought'
    return 'Buyable' if catalog.available(p) else 'SoldOut'


def box_json(req, b):
    reqs = [{'BoxRequirementId': x, 'Description': SITE['boxRequirements'][x][0],
             'ActionText': SITE['boxRequirements'][x][1], 'IsMatched': matched(req, x), 'IsRequested': False}
            for x in b['requirements']]
    opened = any(r['box'] == b['id'] and r['rolled'] >= today() for r in mine(req, active=False))
    return {'BoxId': b['id'], 'Name': b['name'],
            'RequirementsDescription': ' and '.join(r['Description'] for r in reqs) if reqs else 'Open it once a day',
            'RecordDiscountText': 'Up to %d%% off' % max(i['discount'] for i in b['items']),
            'Requirements': reqs or None, 'HasCustomerOpenedBox': opened,
            'NextBoxOpeningPossibleDate': core.iso(today() + catalog.DAY) if opened else None,
            'ActionText': 'Open the box'}


@route('GET', r'Box/Boxes')
def boxes(req):
    listed = [box_json(req, b) for b in SITE['boxes']]
    opened = sum(1 for b in listed if b['HasCustomerOpenedBox'])
    return ok({'Boxes': listed, 'OpenedBoxText': 'Boxes opened today: %d of %d' % (opened, len(listed)) if opened else None})


def item_details(p, category_singular=True):
    c = catalog.CATEGORIES[p['category']]
    return {'Id': p['id'], 'Name': p['name'], 'Photo': catalog.photo(p), 'CatalogPrice': catalog.price(p),
            'CategoryNameSingular': c['singular']}


def stats(p):
    return {'TotalCount': len(p['reviews']), 'AverageRating': catalog.rating(p), 'AverageRatingFivePoints': catalog.rating(p)}


def promotion_info(p, item):
    return {'RegularPrice': p['price'], 'BoxPrice': box_price(p, item['discount']), 'OmnibusPrice': catalog.min_price(p),
            'PromotionGain': gain(item['discount']), 'BoxRarity': rarity(item['rarity']),
            'RegularPromotionGain': {'GainValue': ('%.2f' % (p['price'] - box_price(p, item['discount']))).replace('.', ','),
                                     'GainType': 'Currency'}}


@route('GET', r'Box/WidgetV2')
def widget(req):
    try:
        count = int(req.arg('itemsCount') or 5)
    except ValueError:
        return error(400, 'itemsCount must be a number', 'InvalidRequest', 'itemsCount')
    items = sorted(ITEMS.values(), key=lambda bi: (-RARITY_ORDER.index(bi[1]['rarity']), -bi[1]['discount']))
    out = []
    for b, i in items:
        p = catalog.product(i['product'])
        if not catalog.available(p):
            continue
        d = item_details(p)
        d.update({'Category': catalog.category_header(p['category']), 'ProducerName': catalog.PRODUCERS[p['producer']]['name']})
        out.append({'Id': str(i['id']), 'Item': d, 'BoxRarity': rarity(i['rarity']), 'BoxPrice': box_price(p, i['discount']),
                    'WebUrl': 'https://www.shop.example/product/%s' % p['id'], 'PromotionGain': gain(i['discount']),
                    'ProductCommentsStatistics': stats(p), 'PromotionInfo': promotion_info(p, i)})
    return ok({'Items': out[:max(0, count)]})


@route('GET', r'Box/(?P<id>\d+)/Items')
def box_items(req):
    b = BOXES.get(int(req.params['id']))
    if not b:
        return error(404, 'No box %s' % req.params['id'], 'BoxNotFound')
    return ok([{'BoxItemId': i['id'], 'Name': catalog.product(i['product'])['name'], 'Photo': catalog.photo(catalog.product(i['product'])),
                'PromotionGain': gain(i['discount']), 'BoxRarity': rarity(i['rarity'])} for i in b['items']])


def saving(r):
    p = catalog.product(r['product'])
    return p['price'] - box_price(p, ITEMS[r['item']][1]['discount'])


@route('GET', r'Box/Statistics')
def statistics(req):
    rolled = S['rolled']
    best = max(rolled, key=saving) if rolled else None
    body = {'BestDiscountItem': None, 'RollingCustomersCount': len({r['owner'] or r['roller'] for r in rolled}),
            'RolledLegendaryBoxItemsCount': sum(1 for r in rolled if ITEMS[r['item']][1]['rarity'] == 'Legendary'),
            'TotalDiscountsSum': round(sum(saving(r) for r in rolled), 2)}
    if best:
        p, i = catalog.product(best['product']), ITEMS[best['item']][1]
        body['BestDiscountItem'] = {'Id': p['id'], 'ProductDisplayName': p['name'], 'BoxPrice': box_price(p, i['discount']),
                                    'CatalogPrice': p['price'], 'Discount': gain(i['discount']), 'BoxRarity': rarity(i['rarity']),
                                    'RolledDate': core.iso(best['rolled']), 'WebUrl': 'https://www.shop.example/product/%s' % p['id'],
                                    'Photo': catalog.photo(p), 'CustomerName': best['name'], 'OmnibusPrice': catalog.min_price(p)}
    return ok(body)


# ---- drawing and rolled items ---------------------------------------------------------------

def draw(req, b):
    """Draws one prize of a box for the asker and keeps it; an error answer when the box can't be
    opened now."""
    if not all(matched(req, x) for x in b['requirements']):
        return None, error(403, 'The requirements of this box are not met', 'BoxRequirementsNotMet')
    if any(r['box'] == b['id'] and r['rolled'] >= today() for r in mine(req, active=False)):
        return None, error(409, 'This box was already opened today', 'BoxAlreadyOpened')
    pool = [i for i in b['items'] if catalog.available(catalog.product(i['product']))]
    if not pool:
        return None, error(409, 'This box is empty today', 'BoxEmpty')
    item = random.choices(pool, weights=[i['weight'] for i in pool])[0]
    user = catalog.current_user(req)
    now = core.now()
    r = {'id': uuid.uuid4().hex, 'box': b['id'], 'item': item['id'], 'product': item['product'], 'rolled': now,
         'expires': now + int(core.STATE.get('settings', {}).get('box_prize_seconds', TTL)), 'owner': me(req), 'roller': user_key(req),
         'name': (user or {}).get('firstName') or (user or {}).get('FirstName') or 'Guest', 'bought': False}
    S['rolled'].append(r)
    return r, None


def web_item(req, r):
    p, i = catalog.product(r['product']), ITEMS[r['item']][1]
    info = promotion_info(p, i)
    camel = lambda g: {'gainValue': g['GainValue'], 'gainType': g['GainType']} if g else None
    rar = {'id': i['rarity'], 'name': SITE['boxRarities'][i['rarity']]}
    return {'boxItemRolledResourceId': r['id'], 'boxRarity': rar, 'promotionGain': camel(gain(i['discount'])),
            'promotionInfo': {'regularPrice': info['RegularPrice'], 'boxPrice': info['BoxPrice'], 'omnibusPrice': info['OmnibusPrice'],
                              'promotionGain': camel(info['PromotionGain']), 'boxRarity': rar,
                              'regularPromotionGain': camel(info['RegularPromotionGain'])},
            'photoUrl': catalog.photo(p)['Url'], 'name': p['name'], 'catalogPrice': p['price'],
            'boxPrice': info['BoxPrice'], 'expireDate': core.iso(r['expires']), 'saleStatus': sale_status(req, r),
            'rating': catalog.rating(p), 'ratingCount': len(p['reviews']),
            'categoryName': catalog.CATEGORIES[p['category']]['singular'], 'productId': p['id']}


PAGE = """<!doctype html><html><head><meta charset="utf-8"><title>%(title)s</title></head>
<body style="font-family:sans-serif;text-align:center;background:#%(colour)s;color:#fff">
<h1>%(title)s</h1><p>%(text)s</p>
<script id="result" type="application/json">%(payload)s</script>
<script>
(function () {
  var messages = %(messages)s;
  var bridge = window.rotatorBridge;
  if (bridge) {
    messages.forEach(function (m) { bridge.postMessage(m); });
  }
})();
</script></body></html>"""


@route('GET', r'unbox/rotator/(?P<id>\d+)', host='www.shop.example', shop=False)
def rotator(req):
    """The rotator page the app opens in a web view: it draws the prize and posts it to the app."""
    b = BOXES.get(int(req.params['id']))
    if not b:
        return Answer(404, PAGE % {'title': 'No such box', 'text': '', 'colour': '555555', 'payload': 'null',
                                   'messages': json.dumps(['LOADED', 'CLOSE'])}, 'text/html; charset=utf-8')
    r, bad = draw(req, b)
    if bad:
        msg = bad.body['Message']
        return Answer(bad.status, PAGE % {'title': html.escape(b['name']), 'text': html.escape(msg), 'colour': '8A2B2B',
                                          'payload': 'null', 'messages': json.dumps(['LOADED', 'CLOSE'])},
                      'text/html; charset=utf-8')
    payload = json.dumps(web_item(req, r))
    p = catalog.product(r['product'])
    return Answer(200, PAGE % {'title': html.escape(b['name']), 'colour': '2B6A3A',
                               'text': html.escape('You won %s off %s!' % ('%d%%' % ITEMS[r['item']][1]['discount'], p['name'])),
                               'payload': payload.replace('</', '<\\/'), 'messages': json.dumps(['LOADED', payload])},
                  'text/html; charset=utf-8')


@route('POST', r'BoxItems/Customers/Assign')
def assign(req):
    who = me(req)
    if who is None:
        return error(401, 'Log in to keep your prizes', 'Unauthorized')
    ids = [x for v in req.args('boxItemRolledResourceId') for x in [v]]
    if not ids:
        return error(400, 'boxItemRolledResourceId is required', 'InvalidRequest', 'boxItemRolledResourceId')
    found = {r['id']: r for r in S['rolled'] if r['id'] in ids}
    missing = [i for i in ids if i not in found]
    if missing:
        return error(404, 'Unknown rolled item %s' % ', '.join(missing), 'RolledItemNotFound')
    taken = [i for i, r in found.items() if r['owner'] not in (None, who)]
    if taken:
        return error(409, 'Rolled item %s belongs to another customer' % ', '.join(taken), 'RolledItemTaken')
    for r in found.values():
        r['owner'] = who
    return ok(None)


@route('GET', r'BoxItems/Rolled/Last')
def last_rolled(req):
    """The rare prizes drawn lately, by rarity (the app's recently drawn section has chips for Unique and Legendary only)."""
    out = []
    for name in reversed(RARITY_ORDER[1:]):
        rolled = sorted((r for r in S['rolled'] if ITEMS[r['item']][1]['rarity'] == name), key=lambda r: -r['rolled'])
        seen, items = set(), []
        for r in rolled:
            if r['item'] in seen:
                continue
            seen.add(r['item'])
            p, i = catalog.product(r['product']), ITEMS[r['item']][1]
            items.append({'Item': item_details(p), 'RollDate': core.iso(r['rolled']), 'CustomerName': r['name'],
                          'BoxPrice': box_price(p, i['discount']), 'WebUrl': 'https://www.shop.example/product/%s' % p['id'],
                          'PromotionGain': gain(i['discount']),
                          'AdditionalRolledCount': sum(1 for x in rolled if x['item'] == r['item']) - 1,
                          'OmnibusPrice': catalog.min_price(p)})
        if items:
            out.append({'BoxRarity': rarity(name), 'LastRolledItems': items[:10]})
    return ok(out)


def active_item(req, r):
    b, i = ITEMS[r['item']]
    p = catalog.product(r['product'])
    return {'BoxItemRolledResourceId': r['id'], 'BoxId': b['id'], 'BoxName': b['name'], 'ItemId': p['id'],
            'BoxRarity': rarity(i['rarity']), 'ExpireDate': core.iso(r['expires']), 'BoxPrice': box_price(p, i['discount']),
            'CatalogPrice': p['price'], 'PromotionGain': gain(i['discount']),
            'IsAvailableForUnloggedCustomer': 'login' not in b['requirements']}


@route('GET', r'BoxItems/Customers/Rolled')
def rolled(req):
    return ok([active_item(req, r) for r in sorted(mine(req), key=lambda r: r['expires'])])


@route('GET', r'BoxItems/Customers/Rolled/Detailed')
def rolled_detailed(req):
    items = []
    for r in sorted(mine(req), key=lambda r: r['expires']):
        b, i = ITEMS[r['item']]
        p = catalog.product(r['product'])
        items.append({'BoxId': b['id'], 'ExpireDate': core.iso(r['expires']), 'BoxItemRolledResourceId': r['id'],
                      'Item': item_details(p), 'BoxRarity': rarity(i['rarity']), 'BoxPrice': box_price(p, i['discount']),
                      'WebUrl': 'https://www.shop.example/product/%s' % p['id'], 'PromotionGain': gain(i['discount']),
                      'SaleStatus': sale_status(req, r), 'ProductCommentsStatistics': stats(p),
                      'IsAvailableForUnloggedCustomer': 'login' not in b['requirements'], 'PromotionInfo': promotion_info(p, i)})
    return ok({'ContentTitle': 'Your prizes' if items else 'No prizes yet',
               'ContentSubtitle': '%d active, each valid for 24 hours' % len(items) if items else 'Open a box to win a discount',
               'ActiveRolledItems': items})


@route('GET', r'BoxItems/Customers/Rolled/(?P<pid>\d+)')
def rolled_for_product(req):
    if not catalog.product(req.params['pid']):
        return error(404, 'No product %s' % req.params['pid'], 'ProductNotFound')
    r = next((r for r in sorted(mine(req), key=lambda r: r['expires']) if r['product'] == req.params['pid']
              and not r.get('bought')), None)
    if not r:
        return Answer(204, None)
    b, i = ITEMS[r['item']]
    p = catalog.product(r['product'])
    return ok({'BoxItemRolledResourceId': r['id'], 'BoxId': b['id'], 'BoxName': b['name'], 'ItemId': p['id'],
               'ExpireDate': core.iso(r['expires']), 'PromotionInfo': promotion_info(p, i),
               'IsAvailableForUnloggedCustomer': 'login' not in b['requirements']})


def box_price_for(req, pid):
    """The box price of a product for the asker while one of their prizes is on it, else None (for
    the basket)."""
    for r in mine(req):
        if r['product'] == str(pid) and not r.get('bought'):
            return box_price(catalog.product(pid), ITEMS[r['item']][1]['discount'])
    return None
